/*
 * Collects the app's preferences DataStore data, wrapped by WrappedFlow2 and transformed, into
 * ContentFilterCollector.PATTERN_COLLECTOR.
 */
package app.core4

import com.talvito.ellavan.App

import app.artist.dataStore
import app.prefs.WrappedFlow2

class SettingsSyncCollector(val app: App) {
    suspend fun run() {
        val data = app.dataStore.data
        val flow = pi.m_2.k(WrappedFlow2(data, 21))
        flow.collect(ContentFilterCollector.PATTERN_COLLECTOR)
    }
}
