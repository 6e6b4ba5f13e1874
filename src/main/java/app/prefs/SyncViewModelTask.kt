package app.prefs

import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work of a view model, chosen by [kind]. Kind 0 (SyncViewModel2, the offline-search settings): when the
 * offline search is on and its subsets are older than a day, they are synced while the screen is open, so the
 * status row shows a current size and time.
 */
class SyncViewModelTask(private val owner: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (owner as SyncViewModel2).syncer.refreshIfStale()
        }
    }
}
