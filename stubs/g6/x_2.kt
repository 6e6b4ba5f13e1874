// androidx.media3.datasource.cache.SimpleCache (R8 name g6.x_2: i() = getKeys(), m(key) = removeResource(key))
package g6

import androidx.media3.datasource.cache.SimpleCache

typealias x_2 = SimpleCache

/** [SimpleCache.getKeys]: every key the cache holds (a copy). */
fun SimpleCache.i(): Set<String> = keys

/** [SimpleCache.removeResource]: drops every span of [key]. */
fun SimpleCache.m(key: String) = removeResource(key)
