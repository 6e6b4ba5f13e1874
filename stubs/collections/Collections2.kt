// kotlin.collections.CollectionsKt (listOf(vararg)) under a made-up name.
package collections

object Collections2 {
    @JvmStatic fun listOf(elements: Array<*>): List<Any?> = elements.asList()
}
