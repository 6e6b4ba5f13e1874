/*
 * Suspending function object that, when invoked, passes a PreferenceEnumSaver built from the key
 * and enum value to the edit of the context's data store; the scope argument is not read.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [enumDefault] under [key] into the settings data store.
 */
class PreferenceWriteLambda(
    private val context: Context,
    private val key: Preferences.Key<*>,
    private val enumDefault: Enum<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val store = context.dataStore
        store.edit(PreferenceEnumSaver(key, enumDefault))
    }
}
