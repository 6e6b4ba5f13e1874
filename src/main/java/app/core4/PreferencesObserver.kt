/*
 * Collects the data store's data, wrapped by WrappedFlow2 and pi.m_2.k, into a kind-0
 * PreferenceSyncCollector, suspending while collection lasts.
 */
package app.core4

import app.artist.getDataStore2

import com.talvito.ellavan.App

import app.prefs.WrappedFlow2

class PreferencesObserver(private val app: App) {
    suspend fun run() {
        val flow = pi.m_2.k(
            WrappedFlow2(getDataStore2(app).data, 22),
        )
        flow.collect(PreferenceSyncCollector(app))
    }
}
