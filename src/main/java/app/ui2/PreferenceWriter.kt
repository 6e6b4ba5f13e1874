/*
 * Stores an enum value under a preferences key. Invoking it as a suspend function edits the data
 * store obtained from the context, and EnumPreferenceWriter carries out the write.
 */
package app.ui2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import app.artist.edit
import kotlinx.coroutines.CoroutineScope
class PreferenceWriter(
    val context: Context,
    val key: Preferences.Key<*>,
    val mode: Enum<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getDataStore2(context).edit(EnumPreferenceWriter(key, mode, null))
    }
}
