package app.ui.media

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * Written for `EnumPreferenceSaver.save`: the DataStore edit transform that stores an enum
 * preference under [key] as its name (the form the enum preference readers parse back). The
 * third constructor argument is the completion slot of the shrunk suspend lambda; callers pass null.
 */
class DefaultDialogScope(
    val key: Preferences.Key<String>,
    val value: Enum<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
