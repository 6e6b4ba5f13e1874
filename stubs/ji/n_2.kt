// kotlin.text.StringsKt (__StringsKt / StringsKt__StringsKt): the shrunk statics callers use.
package ji

object n_2 {
    /** isBlank(). */
    @JvmStatic fun O0(text: CharSequence): Boolean = text.isBlank()
    /** contains(other, ignoreCase). */
    @JvmStatic fun B0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    /** trim(). */
    @JvmStatic fun r1(text: CharSequence): CharSequence = text.trim()
    /** removeSuffix(suffix). */
    @JvmStatic fun n1(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)
    /** substringBefore(delimiter) (the whole text when the delimiter is missing). */
    @JvmStatic fun s1(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    /** substringAfter(delimiter, missingDelimiterValue). */
    @JvmStatic fun i1(text: String, delimiter: String, missingDelimiterValue: String): String = text.substringAfter(delimiter, missingDelimiterValue)
}
