/*
 * Resets the transient toggle, switch and option flags. It reads one snapshot of the preferences,
 * collects the keys currently set to true, and passes only those keys to ResetFlagsPreferences in
 * a single edit.
 */
package app.core4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import com.talvito.ellavan.App
import app.prefs.PreferenceKeys
import kotlinx.coroutines.flow.first
import java.util.ArrayList
import app.artist.edit

class ResetToggles(private val app: App) {
    suspend fun reset() {
        // Any failure while reading or editing the preferences is ignored.
        runCatching {
            val prefs = getDataStore2(app).data.first()
            val keys = listOf(PreferenceKeys.transientToggleKey, PreferenceKeys.transientSwitchKey, PreferenceKeys.transientOptionKey)
            val list = ArrayList<Preferences.Key<Boolean>>()
            for (key:Preferences.Key<Boolean> in keys) {
                // A missing key reads as null and is skipped, the same as false.
                if (prefs[key] == true) list.add(key)
            }
            // Because runCatching is inline, this return exits reset itself, so no write happens
            // when no flag is true.
            if (list.isEmpty()) return

            getDataStore2(app).edit(ResetFlagsPreferences(list, null))
        }
    }
}
