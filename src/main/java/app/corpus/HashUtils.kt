package app.corpus

import java.security.MessageDigest

val HEX_DIGITS = "0123456789abcdef".toCharArray()

/** Lowercase hex of the first 8 bytes of the SHA-256 digest (16 chars). */
fun sha256Hex(gzippedBytes: ByteArray): String {
    // The digest is 32 bytes; only the first 8 are used, giving 16 hex chars.
    val d = MessageDigest.getInstance("SHA-256").digest(gzippedBytes)
    val sb = StringBuilder(16)
    for (i in 0 until 8) {
        val b = d[i].toInt() and 0xFF
        // High nibble first, for example 0xA7 gives "a7".
        sb.append(HEX_DIGITS[b ushr 4]); sb.append(HEX_DIGITS[b and 0xF])
    }
    return sb.toString()
}
