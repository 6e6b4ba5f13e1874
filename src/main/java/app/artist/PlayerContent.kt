package app.artist

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The write that [PreferenceState.setValue] launches: stores [value] under [key] in the settings store.
 * The Java caller names it PlayerContent and passes a null completion.
 */
class PlayerContent(
    private val context: Context,
    private val key: Preferences.Key<*>,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        writePreferenceSuspend(context, key, value)
    }
}
