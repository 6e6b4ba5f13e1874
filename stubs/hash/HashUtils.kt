// hash.HashUtils -> the outlined step of a Kotlin data class's hashCode (R8 outlining of `(acc + field.hashCode()) * 31`).
package hash

object HashUtils {
    /** One data-class hash step over a Float field: (acc + value.hashCode()) * multiplier. */
    @JvmStatic fun hashFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
