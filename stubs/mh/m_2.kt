// kotlin.collections.CollectionsKt (___CollectionsKt): the shrunk statics callers use.
@file:Suppress("UNCHECKED_CAST")

package mh

object m_2 {
    /** joinToString(separator, prefix, postfix, transform); defaults bits 0..4 = separator, prefix, postfix, limit, truncated. */
    @JvmStatic fun B0(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, defaults: Int): String =
        items.joinToString(
            if (defaults and 1 != 0 || separator == null) ", " else separator,
            if (defaults and 2 != 0 || prefix == null) "" else prefix,
            if (defaults and 4 != 0 || postfix == null) "" else postfix,
            transform = transform as ((Any?) -> CharSequence)?,
        )

    /** firstOrNull(). */
    @JvmStatic fun w0(list: List<*>): Any? = list.firstOrNull()
    /** first() (throws on an empty list). */
    @JvmStatic fun u0(list: List<*>): Any? = list.first()
    /** last() (throws on an empty list). */
    @JvmStatic fun C0(list: List<*>): Any? = list.last()
    /** getOrNull(index). */
    @JvmStatic fun x0(index: Int, list: List<*>): Any? = list.getOrNull(index)
    /** plus(elements) when given an Iterable, else plus(element) (a new ArrayList, as the library's). */
    @JvmStatic fun H0(items: Collection<*>, other: Any?): ArrayList<Any?> = ArrayList(
        if (other is Iterable<*>) (items as Collection<Any?>).plus(other as Iterable<Any?>) else (items as Collection<Any?>).plus(other))
    /** The set with [element] added, or taken out when it held it (a filter chip's toggle). */
    @JvmStatic fun <T> I0(element: T, items: Set<T>): Set<T> = if (element in items) items - element else items + element
    /** toList(). */
    @JvmStatic fun Z0(items: Iterable<*>): List<Any?> = items.toList()
    /** take(n). */
    @JvmStatic fun U0(n: Int, items: Iterable<*>): List<Any?> = items.take(n)
    /** drop(n). */
    @JvmStatic fun q0(n: Int, items: Iterable<*>): List<Any?> = items.drop(n)
    /** destination.addAll(elements). */
    @JvmStatic fun l0(elements: Iterable<*>, destination: MutableCollection<*>): Boolean =
        (destination as MutableCollection<Any?>).addAll(elements as Iterable<Any?>)
    /** lastOrNull(). */
    @JvmStatic fun D0(list: List<*>): Any? = list.lastOrNull()
    /** sorted() (natural order). */
    @JvmStatic fun R0(items: Iterable<*>): List<Any?> = (items as Iterable<Comparable<Any>>).sorted()
    /** average() of numbers (Double; NaN when empty). */
    @JvmStatic fun o0(items: Iterable<*>): Double = (items as Iterable<Number>).map { it.toDouble() }.average()
}
