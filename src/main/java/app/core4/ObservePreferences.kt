/*
 * Watches the preferences DataStore through WrappedFlow2 built with 23. It skips consecutive equal
 * values and hands each change to PreferenceSyncCollector with the given scope.
 */
package app.core4

import com.talvito.ellavan.App
import app.artist.getDataStore2
import app.prefs.WrappedFlow2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ObservePreferences(private val app: App) {
    suspend fun observe(scope:CoroutineScope) {
        val data = getDataStore2(app).data
        val h = WrappedFlow2(data, 23).distinctUntilChanged()
        h.collect(PreferenceSyncCollector(scope, app))
    }
}
