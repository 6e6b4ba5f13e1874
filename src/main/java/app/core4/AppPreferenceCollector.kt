/*
 * Turns the preference store's data into a flow through a wrapper and a call to pi.m_2.k, then
 * collects that flow with the text collector each time this coroutine block is invoked.
 */
package app.core4

import com.talvito.ellavan.App
import app.prefs.WrappedFlow2
import app.artist.SettingsDataStoreKt as PreferenceStore
import kotlinx.coroutines.CoroutineScope

class AppPreferenceCollector(
    private val app: App
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStore = PreferenceStore.dataStore(app)
        val wrappedFlow = pi.m_2.k(WrappedFlow2(dataStore.data, 19))
        wrappedFlow.collect(ContentFilterCollector.TEXT_COLLECTOR)
    }
}
