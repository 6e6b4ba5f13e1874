// nodes.NodeUtils -> androidx.compose.ui.node.SemanticsModifierNodeKt (R8-merged node helpers: invalidateSemantics)
package nodes

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics

object NodeUtils {
    /** SemanticsModifierNode.invalidateSemantics(). */
    @JvmStatic fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateSemantics()
}
