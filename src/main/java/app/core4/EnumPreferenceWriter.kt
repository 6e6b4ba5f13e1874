/*
 * Coroutine block that opens the preference store for the given context and applies one
 * SaveEnumPreferenceAction edit for the key and enum value. PreferenceState launches it from its
 * setter.
 */
package app.core4

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.SettingsDataStoreKt as PreferenceStore
import kotlinx.coroutines.CoroutineScope

class EnumPreferenceWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val enumValue: Enum<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = PreferenceStore.dataStore(context)
        store.edit(SaveEnumPreferenceAction(key, enumValue))
    }
}
