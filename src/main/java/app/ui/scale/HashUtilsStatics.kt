package app.ui.scale

/**
 * The hash and toString helpers that Java value classes (e.g. [app.status.StatusProvider]) call as
 * statics of `HashUtils`: the same arithmetic as this package's top-level helpers.
 */
object HashUtils {
    /** Adds [value]'s hash to the accumulator [hash] and multiplies by [multiplier]. */
    @JvmStatic
    fun combineStringHash(hash: Int, multiplier: Int, value: String): Int = (value.hashCode() + hash) * multiplier

    /** Appends the four strings in order. */
    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}
