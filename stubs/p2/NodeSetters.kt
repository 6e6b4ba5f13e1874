// p2.NodeSetters -> androidx.compose.ui.node.ComposeUiNode.Companion (factory / constructor / nodeFactory, setMeasurePolicy / measurePolicy, setLocals / setLocalMap / locals, setKeyHash / setCompositeKeyHash / keyHash, setModifier / modifier; attach / finishNode = the node check after the key hash)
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

    @JvmField val constructor: () -> ComposeUiNode = factory
    @JvmField val nodeFactory: () -> ComposeUiNode = factory
    @JvmField val measurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = setMeasurePolicy
    @JvmField val setLocalMap: (ComposeUiNode, CompositionLocalMap) -> Unit = setLocals
    @JvmField val locals: (ComposeUiNode, CompositionLocalMap) -> Unit = setLocals
    @JvmField val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = setKeyHash
    @JvmField val keyHash: (ComposeUiNode, Int) -> Unit = setKeyHash
    @JvmField val modifier: (ComposeUiNode, Modifier) -> Unit = setModifier
    @JvmField val finishNode: (ComposeUiNode) -> Unit = attach
}
