/*
 * Persists one enum value under a string preferences key in the store returned by getDataStore2;
 * save suspends, so it must run inside a coroutine.
 */
package app.ui.media

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.getDataStore2

class EnumPreferenceSaver(
    val context: Context,
    val key: Preferences.Key<String>,
    val value: Enum<*>,
) {
    suspend fun save() {
        getDataStore2(context).edit(DefaultDialogScope(key, value, null))
    }
}
