// util.CollectionHelpers -> kotlin.collections.CollectionsKt (shuffled) under a made-up name.
package util

object CollectionHelpers {
    /** shuffled(items) = items.shuffled(): a new list in random order; [items] is left as it was. */
    @JvmStatic fun <T> shuffled(items: Iterable<T>): List<T> = items.shuffled()
}
