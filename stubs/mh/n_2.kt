// kotlin.collections.CollectionsKt (__IterablesKt): h0 = collectionSizeOrDefault.
package mh

object n_2 {
    /** The size of a Collection, else the default (a capacity hint). */
    @JvmStatic fun h0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
