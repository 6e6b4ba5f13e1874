/*
 * Runs one of two startup jobs, chosen by variant. Variant 0 calls prefsFlow, starts four
 * preference and settings collectors on the app's own scope on the IO dispatcher, and calls init.
 * It then starts a stream resolver on the caller's scope. Any other variant waits five seconds and
 * runs the offline subset sync.
 */
package app.core4

import app.artist.StreamResolver
import com.talvito.ellavan.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppStartupCoroutine(
    val app: App,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                app.prefsFlow()
                // These jobs run in app.scope(), so cancelling the scope passed to invoke does not
                // stop them, while the resolver below is cancelled with it.
                app.scope().launch(Dispatchers.IO, block = AppPreferenceCollector(app))
                app.scope().launch(Dispatchers.IO, block = AppPreferenceLogger(app))
                app.scope().launch(Dispatchers.IO) { SettingsSyncCollector(app).run() }
                app.scope().launch(Dispatchers.IO) { PreferencesObserver(app).run() }
                // launch does not wait for its block, so init may run before the collectors have
                // started.
                app.init()
                scope.launch(Dispatchers.IO, block = StreamResolver(2, null, 8))
            }
            else -> {
                delay(5000L)
                // Failures of the offline sync are swallowed
                runCatching { app.offlineSubsetSyncer.sync() }
            }
        }
    }
}
