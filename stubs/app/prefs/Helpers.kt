// kotlin.comparisons.ComparisonsKt (app.prefs.Helpers: R8's merged class of library copies; compareNullable = compareValues)
package app.prefs

object Helpers {
    /** compareNullable(a, b) = compareValues(a, b): null sorts first, else a.compareTo(b). */
    @JvmStatic
    fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int = compareValues(first, second)
}
