/*
 * Rewrites the list stored under store.key without the entries whose id equals pageId, keeping the
 * order of the rest; if none match, the same list is written back.
 */
package app.status

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.MathUtils

/** Removes every stored entry whose id is [pageId]. */
internal suspend fun removePageByIdAction(
    preferences: MutablePreferences,
    store: PageEntryStore,
    pageId: String
) {
    val key = store.key
    val kept = MathUtils.decodeEntries(preferences[key]).filter { it.id != pageId }
    preferences[key] = MathUtils.encodeEntries(kept)
}
