/*
 * Wraps another body as a readable channel whose bytes pass through an encoder. The headers are
 * derived once and lazily, the length is withheld, and the content type is passed through
 * unchanged.
 */
package http.body

import codec.Encoder
import dispatch.ActionSwitch
import http.ContentType
import http.Headers
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

internal class EncodedContent(
    val original: OutgoingContent,
    private val bodyProvider: () -> ByteReadChannel,
    val encoder: Encoder,
    private val coroutineContext: CoroutineContext
) : ReadChannelContent() {

    private val headersDelegate = lazy(LazyThreadSafetyMode.NONE, ActionSwitch(this, 29))

    override val headers: Headers
        get() = headersDelegate.value as Headers

    // The length is never reported once the body is encoded.
    override val contentLength: Long?
        get() = original.contentLength?.let { null }

    override val contentType: ContentType
        get() = original.contentType

    /**
     * Each call asks the provider for a fresh source and returns the encoder's output channel over
     * it, handing the encoder the stored coroutine context.
     */
    override fun encodeToChannel(): ByteReadChannel {
        val source = bodyProvider()
        return encoder.encode(source, coroutineContext)
    }
}
