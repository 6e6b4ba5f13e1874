package app.paging

import android.view.KeyEvent
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The D-pad directions of the external-button mapper. Each stores, under [key], the key code of the
 * button the user assigned to it; [value] is the D-pad key code that button then sends (the
 * lowered flows map stored code to [value]). The mapping wizard asks for them in [setupSteps] order.
 */
enum class Direction(@JvmField val value: Int) {
    UP(KeyEvent.KEYCODE_DPAD_UP),
    DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
    CENTER(KeyEvent.KEYCODE_DPAD_CENTER);

    @JvmField val key: Preferences.Key<Int> = intPreferencesKey("buttonMapping_$name")

    /** [key] under the name the remove-mapping edit reads. */
    @JvmField val preferenceKey: Preferences.Key<Int> = key

    companion object {
        @JvmStatic val setupSteps: List<Direction> get() = entries
    }
}
