/*
 * One-time coroutine migration of the stored bottom navigation list. It reads the list from the
 * preference store, falls back to the legacy SharedPreferences, and rewrites it without the
 * artists entry. It then applies a final flag edit, so the early return stops later runs.
 */
package app.core4

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.edit
import app.artist.LoadPreferenceValue
import app.artist.SettingsDataStoreKt as PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings.PreferenceKeys
import app.artist.edit

// Drops the "artists" entry from the saved bottom navigation items; skipped once the flag is set.
class BottomNavMigration(
    private val context: Context,
    private val legacyPrefs: SharedPreferences
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storePrimary = PreferenceStore.dataStore(context)
        val currentVersionFlag = PreferenceStore.readPreference(storePrimary, PreferenceKeys.bottomNavMigratedKey, false) as Boolean
        if (currentVersionFlag) {
            return
        }
        val storeSecondary = PreferenceStore.dataStore(context)
        // The store read runs on Dispatchers.IO. When the store holds no value, the legacy
        // SharedPreferences key is read instead, and if both are null nothing is rewritten.
        var rawValue = withContext(Dispatchers.IO) { LoadPreferenceValue(storeSecondary, PreferenceKeys.bottomNavItemsKey)() } as String?
        if (rawValue == null) {
            rawValue = legacyPrefs.getString("bottomNavigationItems", null)
        }
        if (rawValue != null) {
            val items = rawValue.split(",")
            if (!items.isEmpty()) {
                val containsLegacyArtists = items.any { item -> item.trim() == "artists" }
                if (containsLegacyArtists) {
                    // Entries are trimmed before filtering, so " home, artists,,search" splits to
                    // " home", " artists", "", "search" and becomes "home,search".
                    val filtered = rawValue.split(",").map { part ->
                        part.trim()
                    }.filter { entry -> entry.isNotEmpty() && entry != "artists" }
                    // If artists was the only entry, the result is empty, and the default list is
                    // written instead of an empty string.
                    val cleanedValue = if (filtered.isEmpty()) "home,search,library" else filtered.joinToString(",")
                    val storeTertiary = PreferenceStore.dataStore(context)
                    storeTertiary.edit(SetStringPreferenceAction(cleanedValue, null))
                }
            }
        }
        // This is reached on every call that passed the flag check, including when nothing was
        // stored or no artists entry was found.
        val storeFinal = PreferenceStore.dataStore(context)
        storeFinal.edit(SetFlagTruePreferenceAction2(2, null))
    }
}
