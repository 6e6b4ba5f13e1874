// kotlin.text.StringsKt (StringsKt__StringsJVMKt): startsWith / endsWith / replace.
package ji

object u_2 {
    /** endsWith(suffix, ignoreCase). */
    @JvmStatic fun p0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
    /** startsWith(prefix, ignoreCase). */
    @JvmStatic fun x0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    /** replace(oldValue, newValue). */
    @JvmStatic fun v0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
