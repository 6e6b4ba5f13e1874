/*
 * Ties a BringIntoViewRequesterNode to a BringIntoViewRequesterImpl within a modifier chain.
 * Equality and hash depend on the requester alone, so update runs only when the requester changes,
 * and update moves the node from its old owner's list into the new owner's list.
 */
package relocation

import androidx.compose.ui.node.ModifierNodeElement

internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequesterImpl
) : ModifierNodeElement<BringIntoViewRequesterNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BringIntoViewRequesterElement) return false
        return requester == other.requester
    }

    override fun hashCode(): Int = requester.hashCode()

    override fun create(): BringIntoViewRequesterNode {
        val node = BringIntoViewRequesterNode()
        node.owner = requester
        return node
    }

    override fun update(node: BringIntoViewRequesterNode) {
        val oldOwner = node.owner
        oldOwner?.requesters?.remove(node)
        val newOwner = requester
        newOwner.requesters.add(node)
        node.owner = newOwner
    }
}
