package app.cipher

import gk.AppLogger
import kotlinx.coroutines.sync.withLock

/**
 * Refresh the cipher config, rate-limited to once per 5 minutes.
 * Returns the result of the fetch, or false if rate-limited.
 */
public suspend fun refreshCipherConfig(): Boolean = CipherConfig.mutex.withLock {
    val now = System.currentTimeMillis()
    // 300000 ms is five minutes; a fetch runs only when the last attempt is outside that window.
    if (!CipherConfig.isWithinInterval(now, CipherConfig.lastFetchTime, 300000L)) {
        // Stamped before fetching, so concurrent callers waiting on the mutex see the new time and
        // skip.
        CipherConfig.lastFetchTime = now
        val success = CipherConfig.fetchConfig()
        // Without a valid config the timestamp is cleared so the next call may retry at once
        if (!CipherConfig.hasValidConfig) CipherConfig.lastFetchTime = 0L
        success
    } else {
        AppLogger.tag("Ellavan_CipherConfig")
        false
    }
}

/** Fetch cipher config without rate limiting. Always attempts a fetch. */
suspend fun refreshCipherConfigOrDefault(): Boolean = CipherConfig.mutex.withLock {
    // Shares the mutex with the rate-limited path, so both fetches never overlap.
    CipherConfig.fetchConfig()
}
