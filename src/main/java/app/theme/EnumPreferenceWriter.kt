/*
 * Suspending function that opens the settings DataStore for context and stores the enum's name
 * under key, so saved values follow constant names rather than ordinals.
 */
package app.theme

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.SettingsDataStoreKt
import kotlinx.coroutines.CoroutineScope
class EnumPreferenceWriter(val context: Context, val key: Preferences.Key<String>, val value: Enum<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = SettingsDataStoreKt.getDataStore(context)
        store.edit { it[key] = value.name }
    }

}
