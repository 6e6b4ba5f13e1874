package n6

/**
 * When the events upload may try again: after a failed upload the wait doubles from [baseMs] up to
 * [maxMs]; a refused sign-in (401/403) waits the longest at once. [nextDelay] is what is left of the
 * wait now (0: go), [reset] clears it after an answered upload.
 */
class RetryBackoff(
    private val clock: () -> Long,
    private val baseMs: Long = 5_000L,
    private val maxMs: Long = 30 * 60_000L,
) {
    private var failures = 0
    private var notBefore = 0L

    /** Milliseconds until the next attempt is allowed (0 when it is). */
    @Synchronized
    fun nextDelay(): Long = (notBefore - clock()).coerceAtLeast(0L)

    /** Records a failed attempt and returns the wait before the next one. */
    @Synchronized
    fun onResult(sawUnauthorized: Boolean): Long {
        failures++
        val wait = if (sawUnauthorized) maxMs else minOf(maxMs, baseMs shl minOf(failures - 1, 16))
        notBefore = clock() + wait
        return wait
    }

    /** Clears the wait after an answered upload. */
    @Synchronized
    fun reset() {
        failures = 0
        notBefore = 0L
    }
}
