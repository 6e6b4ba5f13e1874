package app.core4

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.ConnectionType
import app.settings.PreferenceKeys
import kotlin.coroutines.Continuation

/**
 * The start-up edit block PreferenceSyncCollector runs (kind 2) when a signed-in account is set to
 * the relay connection: the account's requests go direct, so the connection type is put back to
 * DIRECT. The completion argument is the lowered lambda's, unused.
 */
class PreferencesEditor(private val kind: Int, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        if (kind == 2) preferences[PreferenceKeys.ACCOUNT_TYPE] = ConnectionType.DIRECT.name
    }
}
