// Stand-in for Material3's internal androidx.compose.material3.internal.ParentSemanticsNode (newer than the served
// material3 1.3.2, which has no such class): a semantics node that applies its properties block unless a child has
// taken them (D, cleared by MappingFunction1 kind 26 before it invalidates the node's semantics).
package androidx.compose.material3.internal

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ParentSemanticsNode(var properties: SemanticsPropertyReceiver.() -> Unit) : Modifier.Node(), SemanticsModifierNode {
    /** Whether a child node took the properties (then this node applies none). */
    @JvmField var D: Boolean = false

    override fun SemanticsPropertyReceiver.applySemantics() {
        if (!D) properties()
    }
}
