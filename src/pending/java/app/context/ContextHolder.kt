/*
 * Keeps a map from context keys to values in a volatile field, and each lookup casts that field to
 * a map and reads one key.
 */
package app.context

import app.keys.ContextKey
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ContextHolder {
    @Volatile
    private var current: Any = emptyMap<ContextKey<*>, Any?>()

    operator fun get(key: ContextKey<*>): Any? = (current as Map<ContextKey<*>, *>)[key]

    companion object {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(ContextHolder::class.java, Any::class.java, "current")
    }
}
