/*
 * A LinkedHashMap that evicts its eldest entry once its size passes a limit set by mode: 128 for
 * mode 0, 512 for mode 1 and 12 otherwise. Lookups, removals and containment checks turn away
 * non-String keys, giving null, false or the default. They cast stored values to the mode's type:
 * VideoAvailability, Unit or EllavanSearchResponse.
 */
package app.cast

import app.video.AvailabilityChecker
import com.talvito.ellavan.search.EllavanSearchResponse

// Value type and size limit depend on the mode
class LruCacheMap(
	initialMaxSize: Int,
	loadFactor: Float,
	accessOrder: Boolean,
	val mode: Int,
) : LinkedHashMap<Any?, Any?>(initialMaxSize, loadFactor, accessOrder) {
	/**
	 * The owner is not kept; this builds a mode 0 map with capacity 16, load factor 0.75 and
	 * access order, so reads move an entry to the end and the eldest is the least recently used.
	 */
	constructor(owner: AvailabilityChecker) : this(16, 0.75f, true, 0)

	override fun containsKey(key: Any?): Boolean {
		return when (mode) {
			0 -> key is String && super.containsKey(key)
			1 -> key is String && super.containsKey(key)
			else -> key is String && super.containsKey(key)
		}
	}

	override fun containsValue(value: Any?): Boolean {
		return when (mode) {
			0 -> value is VideoAvailability && super.containsValue(value)
			1 -> value is Unit && super.containsValue(value)
			else -> value is EllavanSearchResponse && super.containsValue(value)
		}
	}

	override fun get(key: Any?): Any? {
		return when (mode) {
			0 -> if (key is String) super.get(key) as VideoAvailability? else null
			1 -> if (key is String) super.get(key) as Unit? else null
			else -> if (key is String) super.get(key) as EllavanSearchResponse? else null
		}
	}

	override fun getOrDefault(key: Any?, defaultValue: Any?): Any? {
		when (mode) {
			0 -> return if (key is String) super.getOrDefault(key, defaultValue) as VideoAvailability? else defaultValue
			1 -> {
				var value = defaultValue
				if (key is String) {
					// For a String key, mode 1 returns Unit whether or not the key is present; the
					// lookup still runs, so in access order a present key moves to the end.
					super.getOrDefault(key, Unit)
					value = Unit
				}
				return value
			}
			else -> return if (key is String) super.getOrDefault(key, defaultValue) as EllavanSearchResponse? else defaultValue
		}
	}

	override fun remove(key: Any?): Any? {
		return when (mode) {
			0 -> if (key is String) super.remove(key) as VideoAvailability? else null
			1 -> if (key is String) super.remove(key) as Unit? else null
			else -> if (key is String) super.remove(key) as EllavanSearchResponse? else null
		}
	}

	/**
	 * LinkedHashMap calls this after each insertion, and true drops the eldest. For example, in
	 * mode 0 the 129th entry makes size 129 > 128, so the oldest entry goes.
	 */
	override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean {
		return when (mode) {
			0 -> size > 128
			1 -> size > 512
			else -> size > 12
		}
	}

	override fun remove(key: Any?, value: Any?): Boolean {
		return when (mode) {
			0 -> key is String && value is VideoAvailability && super.remove(key, value)
			1 -> key is String && value is Unit && super.remove(key, value)
			else -> key is String && value is EllavanSearchResponse && super.remove(key, value)
		}
	}
}
