// androidx.savedstate.ViewTreeSavedStateRegistryOwner (get/set), R8-merged under mapping.SongMapper with other helpers.
package mapping

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object SongMapper {
    /** getStoreOwner(view) = ViewTreeSavedStateRegistryOwner.get(view) (activity-compose's setContent). */
    @JvmStatic
    fun getStoreOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    /** setStoreOwner(view, owner) = ViewTreeSavedStateRegistryOwner.set(view, owner). */
    @JvmStatic
    fun setStoreOwner(view: View, owner: SavedStateRegistryOwner?) = view.setViewTreeSavedStateRegistryOwner(owner)

    /**
     * distribute(availableSize, slotCount, spacing) = foundation's calculateCellsCrossAxisSizeImpl (GridCells): the
     * width less the gaps, split into slotCount cells, the first (remainder) cells one pixel wider.
     */
    @JvmStatic
    fun distribute(availableSize: Int, slotCount: Int, spacing: Int): ArrayList<Int> {
        val gridSizeWithoutSpacing = availableSize - spacing * (slotCount - 1)
        val slotSize = gridSizeWithoutSpacing / slotCount
        val remainingPixels = gridSizeWithoutSpacing % slotCount
        return ArrayList(List(slotCount) { slotSize + if (it < remainingPixels) 1 else 0 })
    }
}
