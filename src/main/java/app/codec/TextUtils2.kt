package app.codec

/**
 * Packing of a text range into one long, as [DismissAction] reads it: start in the high 32 bits,
 * end in the low 32 bits (Compose's packed TextRange, through the `a3.h0_2.b` adapter).
 */
object TextUtils2 {
    /** Packs [start] and [end] into one long (start high, end low). */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = a3.h0_2.b(start, end)
}
