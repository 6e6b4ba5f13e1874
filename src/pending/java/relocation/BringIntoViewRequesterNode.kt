/*
 * Keeps a node registered in its owner's requesters list while it is attached and removes it on
 * detach, so the owner only reaches attached nodes.
 */
package relocation

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode : Modifier.Node() {
    var owner: BringIntoViewRequesterImpl? = null

    override val shouldAutoInvalidate: Boolean = false

    override fun onAttach() {
        val oldOwnerList = owner
        oldOwnerList?.requesters?.remove(this)
        val newOwnerList = owner
        newOwnerList?.requesters?.add(this)
        this.owner = newOwnerList
    }

    override fun onDetach() {
        owner?.requesters?.remove(this)
    }
}
