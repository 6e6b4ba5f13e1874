package app.status

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.MathUtils

/** Replaces the stored entry that has the same id as [entry], appending [entry] at the end. */
internal suspend fun removePageEntryAction(
    preferences: MutablePreferences,
    store: PageEntryStore,
    entry: QueueControls
) {
    // Entries with the same id are dropped and entry is appended, so an existing entry moves to
    // the end of the list.
    val kept = MathUtils.decodeEntries(preferences[store.key]).filter { it.id != entry.id }
    preferences[store.key] = MathUtils.encodeEntries(kept + listOf(entry))
}
