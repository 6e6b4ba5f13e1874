// kotlin.collections.CollectionsKt (singletonListOf(element) = listOf(element), the one-element list)
package app.util

fun <T> singletonListOf(element: T): List<T> = listOf(element)
