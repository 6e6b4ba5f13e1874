// app.prefs.v8_2 -> kotlin.comparisons.ComparisonsKt (h = compareValues)
package app.prefs

object v8_2 {
    @JvmStatic fun <T : Comparable<*>> h(a: T?, b: T?): Int = compareValues(a, b)
}
