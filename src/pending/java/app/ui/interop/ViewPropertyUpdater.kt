/*
 * Provides seven shared two-argument setters, one per id, each of which passes a value to the
 * object that j_2.e returns for p1. Callers pick a companion constant instead of an id. The value
 * arrives as Any? and is cast according to id, so a value of the wrong type throws.
 */
package app.ui.interop

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import p2.f0_2
import app.ui.interop.j_2

/**
 * With a private constructor, the only instances are the seven companion constants.
 */
class ViewPropertyUpdater private constructor(
    val id: Int
) : (f0_2, Any?) -> Unit {
    override fun invoke(p1: f0_2, p2: Any?) {
        when (id) {
            0 -> j_2.e(p1).setUpdateBlock(p2 as Function1<View, Unit>)
            1 -> j_2.e(p1).setReleaseBlock(p2 as Function1<View, Unit>)
            2 -> j_2.e(p1).setModifier(p2 as Modifier)
            3 -> j_2.e(p1).setDensity((p2 as Density))
            // Only the lifecycle and saved-state owners are cast to nullable types; the other
            // cases fail when handed null.
            4 -> j_2.e(p1).setLifecycleOwner(p2 as LifecycleOwner?)
            5 -> j_2.e(p1).setSavedStateRegistryOwner(p2 as SavedStateRegistryOwner?)
            else -> {
                // Layout direction is passed on as an int, Ltr as 0 and Rtl as 1; the when covers
                // both enum values, so it needs no else.
                j_2.e(p1).setLayoutDirection(when ((p2 as LayoutDirection)) {
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                })
            }
        }
    }

    companion object {
        val SET_UPDATE_BLOCK = ViewPropertyUpdater(0)
        val SET_RELEASE_BLOCK = ViewPropertyUpdater(1)
        val SET_MODIFIER = ViewPropertyUpdater(2)
        val SET_DENSITY = ViewPropertyUpdater(3)
        val SET_LIFECYCLE_OWNER = ViewPropertyUpdater(4)
        val SET_SAVED_STATE_OWNER = ViewPropertyUpdater(5)
        val SET_LAYOUT_DIRECTION = ViewPropertyUpdater(6)
    }
}
