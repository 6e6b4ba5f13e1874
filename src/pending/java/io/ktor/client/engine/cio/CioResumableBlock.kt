/*
 * Holds suspend helpers that move or derive data and write it to a target. transferLength picks
 * how to copy an HTTP body into the writer's channel: chunked decoding, an exact byte count, or
 * reading to the end; checkChunked parses the Transfer-Encoding header for it. applyPlayerRange
 * looks up a range, maps it through the content and stores it in the cache. writeShowLayout sets a
 * controller target before performing two actions. syncItemTitle fills a state from a map keyed by
 * thumbnail URL, computing and storing the value on a miss.
 */
package io.ktor.client.engine.cio

import app.actions.ActionLambda
import androidx.compose.runtime.MutableState
import cache.ObservableMap
import callbacks.TrailingAction
import chars.equalsLowerCase
import com.talvito.ellavan.MainActivity
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import coroutines.JobHolder
import http.ConnectionOptions
import http.decodeChunked
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo
import java.util.Locale
import mapping.PlayerContent
import app.paging.MediaMetadata
import motion.FeedCategory
import motion.MotionController
import motion.MotionScope
import motion.MotionState
import protocol.ProtocolVersion
import ranges.DismissAction
import app.codec.TextRange
import scheduling.BlockingDispatcher
import selection.DefaultSelectionResolver
import selection.ImageHolder
import selection.SelectionLookup
import selection.SelectionRequest
import selection.SelectionResolver
import tasks.ActivityTask
import values.PlayerServiceAction

/**
 * Transfer content from [content] to the writer's channel honouring Content-Length and Transfer-Encoding values
 */
suspend fun WriterScope.transferLength(
    version: ProtocolVersion,
    contentLength: Long,
    transferEncoding: String?,
    connectionOptions: ConnectionOptions?,
    content: ByteReadChannel
) {
    val dst = channel
    // Chunked encoding is checked first, so Content-Length is ignored when it is present;
    // checkChunked may also throw for unsupported encodings.
    if (transferEncoding != null && checkChunked(transferEncoding)) {
        decodeChunked(content, dst)
        return
    }

    when {
        // A length of -1 means unknown; any other value copies exactly that many bytes.
        contentLength != -1L -> content.copyTo(dst, contentLength)
        else -> {
            // Without a length, the body is read until the source ends only when the connection is
            // marked close, or when there are no options and the version is LEGACY.
            if (connectionOptions?.close == true || (connectionOptions == null && version == ProtocolVersion.LEGACY)) {
                content.copyTo(dst, Long.MAX_VALUE)
            } else {
                val exception = IllegalStateException(
                    "Failed to parse request body: request body length should be specified,\n" +
                        "chunked transfer encoding should be used or\n" +
                        "keep-alive should be disabled (connection: close)"
                )

                // Closing the channel with the exception reports the failure to the reader instead
                // of throwing here.
                dst.close(exception)
            }
        }
    }
}

/**
 * Returns whether the Transfer-Encoding value asks for chunked encoding; rejects unknown or repeated encodings
 */
private fun checkChunked(transferEncoding: String): Boolean {
    // These fast paths handle a whole value that is a single encoding, ignoring case.
    if (equalsLowerCase(transferEncoding, 0, transferEncoding.length, "chunked")) {
        return true
    }
    if (equalsLowerCase(transferEncoding, 0, transferEncoding.length, "identity")) {
        return false
    }

    var chunked = false
    // For example, "identity, chunked" returns true, "chunked, chunked" throws, and "gzip,
    // chunked" throws on gzip.
    for (part in transferEncoding.split(",")) {
        val name = part.trim().lowercase(Locale.ROOT)
        when (name) {
            "chunked" -> {
                if (chunked) {
                    throw IllegalArgumentException("Double-chunked TE is not supported: $transferEncoding")
                }
                chunked = true
            }
            "identity" -> {
            }
            else -> throw IllegalArgumentException("Unsupported transfer encoding $name")
        }
    }
    // Stays false when every part is identity.
    return chunked
}

suspend fun CoroutineScope.applyPlayerRange(
    content: PlayerContent,
    resolver: SelectionResolver,
    mediaId: String,
    selection: DismissAction,
    previousRange: DismissAction?,
    lyricsCache: ImageHolder,
) {
    // This cast throws if the resolver is any other type.
    val source = resolver as DefaultSelectionResolver
    // An empty mediaId or a collapsed selection gives null, and the elvis return then leaves
    // without touching the cache.
    val lyrics: DismissAction = if (mediaId.isNotEmpty()) {
        if (selection.collapsed) null else CoroutineLauncher.runIn(
            SelectionLookup(source, SelectionRequest(selection, mediaId, null, source), null),
            source.context
        )
    } else {
        null
    } ?: return
    // The packed value holds the start in the high 32 bits and the end in the low 32 bits
    val packed = lyrics.packedValue
    // For example, packed 0x0000000500000009 gives start 5 and end 9, each then mapped through
    // content.
    val range = TextRange.of(
        content.map((packed shr 32).toInt()),
        content.map((packed and 0xffffffffL).toInt())
    )
    // Updates only on a changed range, when the cache holds this mediaId and the very same content
    // instance.
    if (range != previousRange && lyricsCache.state().value.text == mediaId && content === lyricsCache.mapping) {
        lyricsCache.onChange(ImageHolder.withSelection(lyricsCache.state().value, range))
        lyricsCache.lastSelection = range
    }
}

/**
 * Sets the controller's target from [content] and [req], then runs it with the two actions
 */
suspend fun MotionScope.writeShowLayout(
    content: MotionState,
    req: FeedCategory,
    dst: MotionController,
    contentLength: Long,

    closeCtx: JobHolder
) {
    // The target is set before perform runs.
    dst.target = MotionState.targetFor(content, req, contentLength)

    val error = ActionLambda(content, dst, closeCtx, this)
    val readCount = TrailingAction(1, content, dst, req)
    dst.perform(error, readCount)
}

suspend fun MutableState<PlayerServiceAction>.syncItemTitle(
    preSaveSummary: ObservableMap<String, PlayerServiceAction>,
    mediaData: MediaMetadata?,
    runBlocking: Long,
    startOutputAsync: MainActivity,
) {
    val value = mediaData?.thumbnailUrl
    // With no thumbnail URL, the state takes the runBlocking value and the map is left unchanged.
    if (value == null) {
        this.value = PlayerServiceAction(runBlocking)
        return
    }
    val summary = preSaveSummary[value]
    if (summary != null) {
        this.value = summary
    } else {
        // On a miss, the task runs on the shared blocking dispatcher; a null result falls back to
        // runBlocking.
        val summaryCount: PlayerServiceAction? = CoroutineLauncher.runIn(
            ActivityTask(startOutputAsync, value, null, 19),
            BlockingDispatcher.shared
        )
        val color = summaryCount?.packedValue ?: runBlocking
        // Storing the result means a later call with the same URL is served from the map at the
        // lookup above.
        preSaveSummary[value] = PlayerServiceAction(color)
        this.value = PlayerServiceAction(color)
    }
}
