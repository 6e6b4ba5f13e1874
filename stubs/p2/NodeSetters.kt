// p2.NodeSetters -> androidx.compose.ui.node.ComposeUiNode.Companion (factory, setMeasurePolicy, setLocals, setKeyHash, setModifier; attach = the node check after the key hash)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package p2

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier

    /** Compose 1.8 has no step here; it leaves the node as it is. */
    @JvmField val attach: (ComposeUiNode) -> Unit = {}
}
