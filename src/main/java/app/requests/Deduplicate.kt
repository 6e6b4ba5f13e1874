package app.requests

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val inFlightLock = Mutex()
private val inFlight = HashMap<String, CompletableDeferred<Any?>>()

/**
 * Runs [fetch] once for callers asking under the same [key] at the same time: a caller that finds a request of its
 * key running waits for that one's result. A failed fetch gives every waiting caller [fallback]'s value.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> deduplicate(key: String, fetch: suspend () -> T, fallback: suspend () -> T): T {
    var owner = false
    val deferred = inFlightLock.withLock {
        inFlight[key] ?: CompletableDeferred<Any?>().also { inFlight[key] = it; owner = true }
    }
    if (!owner) {
        return runCatching { deferred.await() as T }.getOrElse { if (it is CancellationException) throw it; fallback() }
    }
    return try {
        val value = fetch()
        deferred.complete(value)
        value
    } catch (e: CancellationException) {
        deferred.completeExceptionally(e)
        throw e
    } catch (e: Exception) {
        deferred.completeExceptionally(e)
        fallback()
    } finally {
        inFlightLock.withLock { if (inFlight[key] === deferred) inFlight.remove(key) }
    }
}
