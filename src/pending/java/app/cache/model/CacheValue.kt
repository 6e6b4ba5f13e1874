/*
 * Cached entry pairing an image with a copied map of extras, following the same equality, hash and
 * toString pattern as CacheKey over both fields.
 */
package app.cache.model

import image.CacheImage

class CacheValue(
    val image: CacheImage,
    extrasMap: Map<String, Any?>
) {
    /**
     * Snapshot copy, so mutating the source map afterwards leaves this value's hash stable.
     */
    val extras: Map<String, Any?> = extrasMap.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is CacheValue &&
               image == other.image &&
               extras == other.extras
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
