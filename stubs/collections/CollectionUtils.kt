// kotlin.collections.CollectionsKt (collectionSizeOrDefault) under a made-up name; sizeOrDefault is the same member.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections

object CollectionUtils {
    /** The size of a Collection, else [default] (an initial capacity for a mapped copy). */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
}
