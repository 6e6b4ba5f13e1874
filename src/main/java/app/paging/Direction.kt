package app.paging

import android.view.KeyEvent
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.talvito.ellavan.R

/**
 * A D-pad direction of the button mapper. [key] stores, in the settings DataStore, the key code of the
 * external button the user assigned to it; [value] is the D-pad key code that button then sends
 * (PreferencesFlowOperator maps stored code to value; the accessibility service forwards it); [labelRes] names
 * the direction in the setup steps.
 */
enum class Direction(@JvmField val key: Preferences.Key<Int>, @JvmField val value: Int, val labelRes: Int) {
    UP(intPreferencesKey("dpadMapUp"), KeyEvent.KEYCODE_DPAD_UP, R.string.dpad_up),
    DOWN(intPreferencesKey("dpadMapDown"), KeyEvent.KEYCODE_DPAD_DOWN, R.string.dpad_down),
    LEFT(intPreferencesKey("dpadMapLeft"), KeyEvent.KEYCODE_DPAD_LEFT, R.string.dpad_left),
    RIGHT(intPreferencesKey("dpadMapRight"), KeyEvent.KEYCODE_DPAD_RIGHT, R.string.dpad_right),
    CENTER(intPreferencesKey("dpadMapCenter"), KeyEvent.KEYCODE_DPAD_CENTER, R.string.dpad_center);

    /** The edit blocks' name for [key]. */
    @JvmField val preferenceKey: Preferences.Key<Int> = key

    companion object {
        /** The directions the setup asks for, in order. */
        @JvmField val setupSteps: List<Direction> = entries.toList()
    }
}
