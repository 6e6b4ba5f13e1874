package relocation

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import common.bringIntoView

class BringIntoViewRequesterImpl {
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    /**
     * Executes the bring into view request for all registered requesters.
     */
    suspend fun bringIntoView(spec: Rect?) {
        // Nodes run in order, each finishing before the next starts; an empty list does nothing.
        requesters.forEach { node ->
            node.bringIntoView { spec }
        }
    }
}
