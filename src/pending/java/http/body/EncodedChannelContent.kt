/*
 * Wraps a body that is written to a channel so that it goes out through an encoder. The content
 * type is kept, the length is hidden, and the headers are built once, on first read.
 */
package http.body

import codec.Encoder
import http.ContentType
import http.Headers
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class EncodedChannelContent(
    val original: WriteChannelContent,
    val encoder: Encoder,
    private val coroutineContext: CoroutineContext
) : WriteChannelContent() {

    /**
     * The headers are built on first access, without locking, by SwitchedAction case 0 from the
     * original body's headers.
     */
    private val headersDelegate = lazy(LazyThreadSafetyMode.NONE, SwitchedAction(this, 0))

    override val headers: Headers
        get() = headersDelegate.value as Headers

    // The length is never reported once the body is encoded.
    override val contentLength: Long?
        get() = original.contentLength?.let { null }

    override val contentType: ContentType
        get() = original.contentType

    override suspend fun writeTo(channel: ByteWriteChannel) {
        withContext(coroutineContext, androidx.lifecycle.m0_2(this, channel, null, 25))
    }
}
