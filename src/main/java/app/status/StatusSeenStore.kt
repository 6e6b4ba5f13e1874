package app.status

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.artist.getDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StatusSeenStore(private val context: Context) {

    private val seenIdsKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("status_seen_post_ids")

    /**
     * Emits an empty set when the key has never been written, so callers never see null for a
     * fresh store.
     */
    val seenPostIds: Flow<Set<String>> =
        context.getDataStore().data.map { prefs ->
            prefs[seenIdsKey] ?: emptySet()
        }

    /** The key the seen ids are stored under (read by the settings flows). */
    val key: Preferences.Key<Set<String>> get() = seenIdsKey

    /** [seenPostIds] under the name the status view model reads. */
    val items: Flow<Set<String>> get() = seenPostIds

    /** Adds [postIds] to the seen ids. */
    suspend fun markSeen(vararg postIds: String) {
        context.getDataStore().edit { prefs -> prefs[seenIdsKey] = (prefs[seenIdsKey] ?: emptySet()) + postIds }
    }
}
