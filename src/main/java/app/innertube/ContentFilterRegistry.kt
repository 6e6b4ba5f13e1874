package app.innertube

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The start-up gate of the content filter. The start-up coroutine opens a round with [prepare] shortly after
 * launch and closes it with [complete] once the player connection is there (or after its time limit); work
 * that must not run before then waits in [awaitReady].
 */
object ContentFilterRegistry {
    private val lock = Mutex()

    @Volatile
    private var ready = CompletableDeferred<Unit>()

    /** True between [prepare] and [complete]. */
    @Volatile
    var preparing: Boolean = false
        private set

    /** Opens a round: from now until [complete], [awaitReady] waits. */
    suspend fun prepare() {
        lock.withLock {
            if (ready.isCompleted) ready = CompletableDeferred()
            preparing = true
        }
    }

    /** Closes the round and releases every waiter. */
    fun complete() {
        preparing = false
        ready.complete(Unit)
    }

    /** Returns at once when no round is open, else when it completes. */
    suspend fun awaitReady() {
        if (preparing) ready.await()
    }
}
