/*
 * Holds optional request, socket and connect timeouts in milliseconds, and compares and hashes
 * instances over all three values. The request and socket setters run validateTimeout before
 * assigning. A value such as 0 or -5 therefore throws IllegalArgumentException and the field keeps
 * its old value, while null is accepted.
 */
package app.net

import kotlin.reflect.typeOf

public class TimeoutConfig() {
    /**
     * The initializer value 0 is stored without running the setter; the init block then sets null
     * through it.
     */
    public var requestTimeoutMillis: Long? = 0
        set(millis) {
            validateTimeout(millis)
            field = millis
        }

    public var socketTimeoutMillis: Long? = 0
        set(millis) {
            validateTimeout(millis)
            field = millis
        }

    public var connectTimeoutMillis: Long? = 0

    init {
        requestTimeoutMillis = null
        socketTimeoutMillis = null
        connectTimeoutMillis = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the same runtime class, so a subclass instance never equals a
        // TimeoutConfig.
        if (null == other || this::class != other::class) return false
        other as TimeoutConfig
        if (requestTimeoutMillis != other.requestTimeoutMillis) return false
        if (socketTimeoutMillis != other.socketTimeoutMillis) return false
        if (connectTimeoutMillis != other.connectTimeoutMillis) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. For example, request 1000 with the other two null gives
        // 1000*31*31 = 961000.
        var result = requestTimeoutMillis?.hashCode() ?: 0
        result = 31 * result + (socketTimeoutMillis?.hashCode() ?: 0)
        result = 31 * result + (connectTimeoutMillis?.hashCode() ?: 0)
        return result
    }

    public companion object {
        // Resolves the type info and checks the key name; the resulting key is not stored.
        init {
            TimeoutConfig::class
            try {
                typeOf<TimeoutConfig>()
            } catch (e: Throwable) {
            }
            require(!"TimeoutConfiguration".isBlank()) { "Name can't be blank" }
        }

        @JvmStatic
        public fun validateTimeout(timeoutMs: Long?) {
            require(timeoutMs == null || timeoutMs > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS" }
        }
    }
}
