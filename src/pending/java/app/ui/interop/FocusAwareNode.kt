/*
 * Modifier node that delegates to a f0_2 created with onFocusStateChange and watches
 * LocalPinnableContainer. Each time an observed read changes, it rereads the container and, if the
 * delegate's check passes, swaps the stored value for the new one.
 */
package app.ui.interop

import androidx.compose.foundation.lazy.layout.LocalPinnableContainer
import androidx.compose.foundation.lazy.layout.x0_2
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import u1.f0_2

class FocusAwareNode : DelegatingNode(), ObserverModifierNode, CompositionLocalConsumerModifierNode {
    /**
     * delegate() attaches this child node, so it shares this node's attach and detach lifecycle.
     */
    val pendingFocusChange: f0_2 = delegate(f0_2(0, ::onFocusStateChange, 9))
    var focusStateNode: x0_2? = null

    override fun onObservedReadsChanged() {
        var container: x0_2? = null
        // Reads made inside observeReads are tracked, so this method runs again when the local's
        // value changes.
        observeReads { container = currentValueOf(LocalPinnableContainer) }
        val obj = container
        // While focused, the previously held container is released and the current one is kept
        if (pendingFocusChange.X0().b()) {
            focusStateNode?.b()
            obj?.a()
            // If no container is present, the stored value becomes null, and the next change calls
            // b() on nothing.
            this.focusStateNode = obj
        }
    }
}
