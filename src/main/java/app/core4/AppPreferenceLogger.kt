/*
 * Runs the same pipeline as the collector next to it, wrapping the store's data with a different
 * number and collecting the result with the config collector.
 */
package app.core4

import com.talvito.ellavan.App
import app.prefs.WrappedFlow2
import app.artist.SettingsDataStoreKt as PreferenceStore
import kotlinx.coroutines.CoroutineScope

class AppPreferenceLogger(
    private val app: App
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStore = PreferenceStore.dataStore(app)
        val wrappedFlow = pi.m_2.k(WrappedFlow2(dataStore.data, 20))
        wrappedFlow.collect(ContentFilterCollector.CONFIG_COLLECTOR)
    }
}
