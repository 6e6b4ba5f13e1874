/*
 * Holds a text body that is encoded once, at construction, in the charset its content type names,
 * or in UTF-8 if it names none. It then serves those same bytes and their length.
 */
package http.body

import app.prefs.FloatMath
import http.ContentType
import textio.RecordIo

class TextContent(private val text: String, override val contentType: ContentType) : ByteArrayContent() {
    private val bytes: ByteArray = RecordIo.encode(text, FloatMath.charsetOf(contentType) ?: Charsets.UTF_8)
    override val contentLength: Long = bytes.size.toLong()

    override fun getBytes(): ByteArray {
        return bytes
    }

    /**
     * Shows at most the first 30 characters of the text.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
