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
}
