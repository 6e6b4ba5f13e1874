// p2.g_2 -> androidx.compose.ui.node.ComposeUiNode.Companion (b = Constructor, f = SetMeasurePolicy, e = SetResolvedCompositionLocals, g = SetCompositeKeyHash, d = SetModifier, h = the node check applied after the key hash)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package p2

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object g_2 {
    @JvmField val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val f: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val e: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val g: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField val d: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier

    /** Applied to the node after the key hash; Compose 1.8 has no such step, so it leaves the node as it is. */
    @JvmField val h: (ComposeUiNode) -> Unit = {}
}
