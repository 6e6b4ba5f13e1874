/*
 * Collects the preferences' data store, handing each value through PreferenceFlowMapper kind 21 to
 * a PlayerEventHandler bound to the preferences.
 */
package app.prefs

import app.artist.getDataStore2
import app.search.PlayerEventHandler
import app.search.PreferenceFlowMapper

class PlaybackCollector(
    private val preferences: CategoryViewModel,
) {
    suspend fun collectPreferences() {
        preferences.context.getDataStore2().data.collect(
            PreferenceFlowMapper(PlayerEventHandler(preferences, 6), 21),
        )
    }
}
