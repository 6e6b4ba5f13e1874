package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.getDataStore2

// Saves the enum value under the given key in the app's preferences store.
internal suspend fun PreferenceWriter4(
    context: Context,
    key: Preferences.Key<Any?>,
    value: Enum<*>,
) {
    val store = getDataStore2(context)
    val update = PreferenceEdit(key, value, null)
    // edit suspends until the change is persisted; this function returns only afterwards.
    store.edit(update)
}
