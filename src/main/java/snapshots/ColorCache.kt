package snapshots

import java.util.concurrent.ConcurrentHashMap

/** The seed colours taken from artwork, by artwork address (one per main window; ThemeSourceEffect fills it). */
class ColorCache {
    private val colors = ConcurrentHashMap<String, Long>()

    operator fun get(key: String): Long? = colors[key]

    operator fun set(key: String, color: Long) {
        colors[key] = color
    }
}
