/*
 * Holds two unrelated suspend lambdas in one class, and the `phase` field chooses between them.
 * Phase 0 compresses an outgoing request body by chaining every encoder named in the request
 * attributes. Phase 1 reacts to a swipe on a media item: past the threshold it plays the item next
 * or adds it to the queue, and in every case it launches a reset of the swipe state. `invoke`
 * builds a fresh instance from the captured fields and the call arguments, then runs
 * `invokeSuspend` once with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background
import androidx.compose.runtime.j

import android.content.Context
import androidx.compose.runtime.t2_2
import androidx.fragment.app.y_2
import app.cast.PlayerViewModel
import app.content.EmptyContent
import app.transport.PluginBuilder
import app.http.body.BodyProvider
import app.http.body.ByteArrayBody
import app.http.body.ChannelBody
import app.http.body.ContentTypes
import http.body.EncodedChannelContent
import http.body.EncodedContent
import app.http.body.OutgoingBody
import app.logging.LogLevels
import app.media.PlayableItem
import app.net.UnsupportedNameException
import app.player.ResetSwipeState
import app.request.ActionContext
import app.util.showResToast
import app.util3.Encoder
import com.talvito.ellavan.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The fields hold different types per phase. In phase 0, `isVideo` holds the `EncoderOptions`,
 * `androidContext` the `PluginBuilder` and `scope` the name-to-encoder map, while `invoke` sets
 * `filter` and `item` to the request and body. In phase 1 they hold the swipe state, view model,
 * item, `Context` and `CoroutineScope`, in that order.
 */
class AcceptHeaderInterceptor private constructor(
    val phase: Int,
    var filter: Any?,
    var item: Any?,
    val isVideo: Any?,
    val androidContext: Any?,
    val scope: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    constructor(
        state: t2_2,
        viewModel: PlayerViewModel?,
        mediaItem: PlayableItem,
        context: Context,
        coroutineScope: CoroutineScope,
        completion: Continuation<Any?>?,
    ) : this(1, state, viewModel, mediaItem, context, coroutineScope, completion)

    /**
     * `filter` and `item` start null here; `invoke` fills them with the request and its body
     * before running.
     */
    constructor(
        b_: EncoderOptions,
        b_1: PluginBuilder,
        map: Map<*, *>,
        completion: Continuation<Any?>?,
    ) : this(0, null, null, b_, b_1, map, completion)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // A new instance is made per call, so the captured configuration is never changed by a
        // run. Phase 0 returns whatever `invokeSuspend` produces, which may be null, whereas phase
        // 1 discards it and returns `Unit`.
        when (phase) {
            0 -> {
                val request = p1 as ActionContext
                val content = p2 as OutgoingBody
                val interceptor = AcceptHeaderInterceptor(isVideo as EncoderOptions, androidContext as PluginBuilder, scope as Map<*, *>, p3 as Continuation<Any?>)
                interceptor.filter = request
                interceptor.item = content
                return interceptor.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val interceptor = AcceptHeaderInterceptor(filter as t2_2, item as PlayerViewModel?, isVideo as PlayableItem, androidContext as Context, scope as CoroutineScope, p3 as Continuation<Any?>)
                interceptor.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var b: OutgoingBody? = null
        if (phase == 0) {
            val b1 = filter as ActionContext
            var c = item as OutgoingBody
            // With compression disabled, `b` stays null and the method returns null, meaning no
            // replacement body.
            if ((isVideo as EncoderOptions).compressRequest) {
                val f1 = b1.attributes
                val a1 = b1.url
                // A missing attribute only logs at trace level and also ends with a null result.
                val names = f1.getOrNull(EncodingPlugin.compressionKey) as List<String>?
                if (names == null) {
                    val logger = EncodingPlugin.logger
                    if (LogLevels.isTraceEnabled(logger)) {
                        logger.trace("Skipping request compression for $a1 because no compressions set")
                    }
                } else {
                    val logger = EncodingPlugin.logger
                    if (LogLevels.isTraceEnabled(logger)) {
                        logger.trace("Compressing request body for $a1 using $names")
                    }
                    val f = scope as Map<String, Encoder>
                    // Every name is resolved before any encoding starts, so one unknown name
                    // throws `UnsupportedNameException` and nothing is wrapped; for example,
                    // `["gzip", "br"]` yields the encoders in that same order.
                    val encoders = names.map { f[it] ?: throw UnsupportedNameException(it, 1) }
                    // An empty name list leaves `b` null.
                    if (encoders.isNotEmpty()) {
                        // Each encoder wraps the body produced by the previous one
                        for (encoder in encoders) {
                            val e1 = b1.executionContext
                            // Byte-array and content-type bodies get a `BodyProvider` with mode 0
                            // or 1, channel bodies get a channel wrapper, and empty content yields
                            // null. Any other body type throws.
                            val encoded: OutgoingBody? = when (c) {
                                is ByteArrayBody -> EncodedContent(c, BodyProvider(c, 0), encoder, e1)
                                is ChannelBody -> EncodedChannelContent(c, encoder, e1)
                                is ContentTypes -> EncodedContent(c, BodyProvider(c, 1), encoder, e1)
                                is EmptyContent -> null
                                else -> throw y_2(0)
                            }
                            // For empty content, every encoder is skipped, so `c` stays the
                            // original empty body and that is what gets returned.
                            if (encoded == null) {
                                continue
                            }
                            c = encoded
                        }
                        // `b` is the outermost wrapper, and the last encoder in the list is the
                        // one applied last.
                        b = c
                    }
                }
            }
            return b
        } else {
            val e1 = androidContext as Context
            val d0 = isVideo as PlayableItem
            val c = item as PlayerViewModel?
            val e0 = scope as CoroutineScope
            val b1 = filter as t2_2
            // Swiping past the threshold either plays the item next or appends it to the queue
            if (b1.j() >= 300f) {
                // A null view model still shows the toast and resets the state; only the player
                // call is skipped.
                if (c != null) {
                    c.player.playNext(listOf(d0))
                }
                showResToast(R.string.play_next, e1)
                e0.launch(block = ResetSwipeState(b1, null, 2) as suspend CoroutineScope.() -> Unit)
            } else if (b1.j() <= -300f) {
                if (c != null) {
                    c.player.addToQueue(listOf(d0))
                }
                showResToast(R.string.add_to_queue, e1)
                e0.launch(block = ResetSwipeState(b1, null, 2) as suspend CoroutineScope.() -> Unit)
            } else {
                e0.launch(block = ResetSwipeState(b1, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            return Unit
        }
    }
}
