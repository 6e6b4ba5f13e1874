package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.artist.getDataStore2
import app.ui.PreferenceKeys
import app.settings.ThemeSource
import kotlinx.coroutines.flow.first

/*  Loads the persisted source from the data store into the given state.
 *  PODCASTS falls back to MUSIC while podcasts are disabled.
 */
class LoadLayoutModeJob(
    context: Context,
    layoutModeState: MutableState<ThemeSource>
) {
    private val context: Context
    private val layoutModeState: MutableState<ThemeSource>

    init {
        this.context = context
        this.layoutModeState = layoutModeState
    }

    /**
     * Reads only the first data store snapshot, so later preference changes are not picked up by
     * this call.
     */
    suspend fun run() {
        val prefs = getDataStore2(this.context).data.first()
        val themeStr = prefs.get(PreferenceKeys.THEME_SOURCE)
        var themeSource = ThemeSource.MUSIC
        // A missing or unrecognised stored name leaves MUSIC as the result.
        if (themeStr != null) {
            try {
                themeSource = ThemeSource.valueOf(themeStr)
            } catch (e: IllegalArgumentException) {
                // unknown stored value: keep MUSIC
            }
        }
        // Only an explicit true counts as disabled; a missing key leaves podcasts allowed.
        val allowPodcasts2 = prefs.get(PreferenceKeys.PODCASTS_DISABLED) == true
        // Example: stored PODCASTS with PODCASTS_DISABLED true gives MUSIC; with the key missing
        // it stays PODCASTS.
        val currentView = if (allowPodcasts2 && themeSource == ThemeSource.PODCASTS) {
            ThemeSource.MUSIC
        } else {
            themeSource
        }
        this.layoutModeState.value = currentView
    }
}
