package app.genre

import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.cancellation.CancellationException

/**
 * `Helpers.retryOnIoError` as `MusicRepository` calls it: R8 merged this helper into the grab-bag
 * `app.prefs.Helpers` (there `runWithNetworkFallback`, with TLS, SQLite and layout helpers of libraries),
 * which stays in src/pending; the repository reaches the helper under this name.
 */
object NetworkFallback {
    /** Runs [block]; on a network error the result of [fallback] is used instead, if it has one. */
    @JvmStatic
    suspend fun <T> retryOnIoError(block: suspend () -> T, fallback: suspend () -> T?): T {
        val error = try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        if (error !is IOException && error !is UnresolvedAddressException) {
            throw error
        }
        // A null fallback result rethrows the original network error.
        return fallback() ?: throw error
    }
}
