// ktor's URL encoding tables under a made-up name (app.input.LambdaDispatcher kind 17 percent-encodes a byte).
package app.http

object UrlEncoding {
    /** Letters and digits, kept as they are. */
    val alphabet: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()
    /** The unreserved marks, kept as they are. */
    val specialChars: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

    fun percentEncode(byte: Byte): String = "%%%02X".format(byte.toInt() and 0xff)
}
