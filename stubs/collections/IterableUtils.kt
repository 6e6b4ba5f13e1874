// kotlin.collections.CollectionsKt under a made-up name: the real members its callers use (joinToString in its
// `$default` shape, also called B0 as in mh.m_2; toCollection is a copy, toList).
@file:Suppress("UNCHECKED_CAST")

package collections

object IterableUtils {
    @JvmStatic fun first(list: List<*>): Any? = list.first()
    @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
    @JvmStatic fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun toCollection(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun toSet(items: Iterable<*>): Set<Any?> = items.toSet()
    @JvmStatic fun toMutableList(items: Collection<*>): MutableList<Any?> = items.toMutableList()
    @JvmStatic fun reversed(items: Iterable<*>): List<Any?> = items.reversed()
    /** sortedWith(comparator), arguments in the call sites' order (comparator, items). */
    @JvmStatic fun sortedWith(comparator: Comparator<*>, items: Iterable<*>): List<Any?> =
        items.sortedWith(comparator as Comparator<Any?>)
    /** joinToString(separator, prefix, postfix, transform); defaults bits as mh.m_2.B0. */
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, defaults: Int): String =
        mh.m_2.B0(items, separator, prefix, postfix, transform, defaults)
    @JvmStatic fun B0(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, defaults: Int): String =
        mh.m_2.B0(items, separator, prefix, postfix, transform, defaults)
}
