// je.v8_2 -> kotlin.comparisons.ComparisonsKt (h = compareValues)
package je

object v8_2 {
    @JvmStatic fun <T : Comparable<*>> h(a: T?, b: T?): Int = compareValues(a, b)
}
