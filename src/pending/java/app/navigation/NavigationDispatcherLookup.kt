package app.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import com.talvito.ellavan.R
import dispatch.FilterCallback

/**
 * Finds the [FilterCallback] for the current composition: the one provided through
 * [localDispatcher] if there is one, otherwise the nearest one tagged on the view tree.
 */
object NavigationDispatcherLookup {
    /**
     * Provides a [FilterCallback] to nested compositions; null when none is provided.
     */
    val localDispatcher = staticCompositionLocalOf<FilterCallback?> { null }

    /**
     * Must be called during composition, since it reads composition locals; the result is not
     * remembered and is looked up again on each call.
     */
    @Composable
    fun findNavigationDispatcher(): FilterCallback? {
        val direct = localDispatcher.current
        if (direct != null) return direct

        // Walks from the composition's own view up through parents, so the innermost tagged view
        // wins over outer ones.
        var current: View? = LocalView.current
        while (current != null) {
            (current.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? FilterCallback)?.let {
                return it
            }
            // Stops when a parent is not a View, such as the view root, and then returns null.
            current = current.parent as? View
        }
        return null
    }
}
