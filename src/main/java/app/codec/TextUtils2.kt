package app.codec

/**
 * Packing of a text range into one long, as [DismissAction] reads it: start in the high 32 bits,
 * end in the low 32 bits.
 */
object TextUtils2 {
    /** Packs [start] and [end] into one long (start high, end low). */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
