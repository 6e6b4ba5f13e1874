package app.dispatch

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** At most [perSecond] passes a second: [acquire] waits until the next one is due. */
class RateLimiter(private val perSecond: Int) {
    private val lock = Mutex()
    private var nextAt = 0L

    suspend fun acquire() = lock.withLock {
        val now = System.currentTimeMillis()
        if (nextAt > now) delay(nextAt - now)
        nextAt = maxOf(now, nextAt) + 1000L / perSecond.coerceAtLeast(1)
    }
}
