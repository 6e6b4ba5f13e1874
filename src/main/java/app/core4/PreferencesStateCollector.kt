/*
 * Turns each preferences emission into a pair for authState. The first value is whether the parsed
 * cookie holds the key SAPISID. The second is whether the mode equals "RELAY".
 */
package app.core4

import androidx.datastore.preferences.core.Preferences
import app.core3.PreferenceKeys
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.FlowCollector

class PreferencesStateCollector(
    val authState: androidx.compose.runtime.s1_2,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val cookie = value[PreferenceKeys.cookieKey]
        // A missing cookie is parsed as an empty string instead of being skipped.
        val hasSession = io.ktor.network.sockets.p_2.M(cookie ?: "").containsKey("SAPISID")
        // A missing mode key compares null with "RELAY" and gives false.
        val isRelay = value[PreferenceKeys.modeKey] == "RELAY"
        authState.setValue(Pair(hasSession, isRelay))
    }
}
