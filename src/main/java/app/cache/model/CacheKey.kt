/*
 * Pairs a string key with a copied map of extras and compares, hashes and prints both, so two keys
 * match only when both parts are equal.
 */
package app.cache.model

class CacheKey(
    val key: String,
    extrasMap: Map<String, Any?>
) {
    /**
     * toMap takes a snapshot, so later edits to the caller's map cannot change this key's equality
     * or hash.
     */
    val extras: Map<String, Any?> = extrasMap.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is CacheKey &&
               key == other.key &&
               extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
