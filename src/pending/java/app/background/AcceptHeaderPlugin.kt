/*
 * Holds two suspend lambdas chosen by `phase`. Phase 0 adds an `Accept-Encoding` header to a
 * request when response decompression is enabled and the header is absent. Phase 1 merges artists
 * and player content into one `SongInfo` list, filtered by the content filter and unique per
 * channel id. `invoke` copies its arguments into a new instance and runs `invokeSuspend` on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background

import app.artist.ChannelRegistry
import app.content.ComposableLambda
import app.db.entities.Artist
import app.db.entities.PlayerContent
import app.filter.FilterParams
import app.logging.LogLevels
import app.prefs.SongInfo
import app.request.ActionContext
import com.talvito.ellavan.utils.ContentFilterConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * `body`, `contentEncoding` and `accept` are reused per phase. In phase 0 they hold the request,
 * the options and the header value; in phase 1 they hold the artist list, the content list and the
 * filter config.
 */
class AcceptHeaderPlugin : SuspendLambda, ComposableLambda {
    var body: Any? = null
    val phase: Int
    var contentEncoding: Any? = null
    var accept: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        phase = 1
    }

    /**
     * Phase 0 takes arity 4; `body` is left null until `invoke` sets the request.
     */
    constructor(options: EncoderOptions, acceptEncoding: String, completion: Continuation<Any?>?) : super(4, completion) {
        phase = 0
        this.contentEncoding = options
        this.accept = acceptEncoding
    }

    /**
     * Phase 0 ignores `p0` and `p2` and returns `Unit`, while phase 1 returns the built list.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (phase) {
            0 -> {
                val request = p1 as ActionContext
                val completion = p3 as Continuation<Any?>
                val f = AcceptHeaderPlugin(contentEncoding as EncoderOptions, accept as String, completion)
                f.body = request
                f.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val history = p0 as List<*>
                val c = p1 as List<*>
                val d = p2 as ContentFilterConfig
                val completion = p3 as Continuation<Any?>
                val f = AcceptHeaderPlugin(4, completion)
                f.body = history
                f.contentEncoding = c
                f.accept = d
                return f.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (phase) {
            0 -> {
                val d = accept as String
                val b1 = body as ActionContext
                if ((contentEncoding as EncoderOptions).decompressResponse) {
                    val headers = b1.headers
                    // An existing `Accept-Encoding` header is left untouched and never
                    // overwritten.
                    if (!headers.contains("Accept-Encoding")) {
                        val logger = EncodingPlugin.logger
                        if (LogLevels.isTraceEnabled(logger)) {
                            logger.trace("Adding Accept-Encoding=$d for ${b1.url}")
                        }
                        b1.headers.K0("Accept-Encoding", d)
                    }
                }
                return Unit
            }
            else -> {
                val b1 = body as List<Artist>
                val c = contentEncoding as List<PlayerContent>
                val d = accept as ContentFilterConfig
                // Player content is mapped as is, with no check for a blank channel id.
                val b = c.map { SongInfo(it.channelId, it.name, it.thumbnailUrl) }
                val a = b1.mapNotNull {
                    // Artists whose channel id is null or blank are dropped, and the alternate
                    // name wins over the name when present.
                    val a1 = it.channelId?.takeUnless(String::isBlank) ?: return@mapNotNull null
                    SongInfo(a1, it.alternateName ?: it.name, it.thumbnailUrl)
                }
                // Artists come first, so `distinctBy` keeps the artist entry when both sources
                // share a channel id. Filtering runs before deduplication, so a disallowed first
                // entry cannot hide an allowed later one.
                return (a + b)
                    .filter {
                        ChannelRegistry.isAllowed(it.channelId, FilterParams.of(d))
                    }
                    .distinctBy { it.channelId }
            }
        }
    }
}
