// kotlin.collections.CollectionsKt (__CollectionsKt): listOf / mutableListOf of an array.
package mh

object l_2 {
    /** listOf(*elements). */
    @JvmStatic fun <T> T(elements: Array<out T>): List<T> = listOf(*elements)
    /** mutableListOf(*elements). */
    @JvmStatic fun k0(elements: Array<*>): MutableList<Any?> = mutableListOf(*elements)
}
