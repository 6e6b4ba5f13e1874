package com.talvito.ellavan.playback.queues

import androidx.media3.common.MediaItem
import app.extensions.toMediaItem
import app.paging.MediaMetadata
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.WatchEndpoint

/**
 * The watch-next queue of a YouTube Music watch endpoint (a song, a playlist, an album, a radio
 * `RDAMVM<id>`): innertube `next` gives the first part and where to start, then page after page
 * through its continuation.
 *
 * [preloadItem] plays at once while the queue is fetched. [context] is what the caller plays the
 * queue from (its database, its scope); [playSource] is reported with the queued ids.
 */
class YouTubeQueue(
    private var endpoint: WatchEndpoint,
    override val preloadItem: MediaMetadata? = null,
    val context: Any? = null,
    override val playSource: String? = null,
) : Queue {

    /** The Java form with the default mask: bit 1 preloadItem, bit 2 context, bit 3 playSource. */
    constructor(
        endpoint: WatchEndpoint,
        preloadItem: MediaMetadata?,
        context: Any?,
        playSource: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        endpoint,
        if (mask and 2 != 0) null else preloadItem,
        if (mask and 4 != 0) null else context,
        if (mask and 8 != 0) null else playSource,
    )

    @Volatile
    private var continuation: String? = null

    /** A playlist or album queue is that list; a radio (`RD...`) or a single song is not. */
    override val initialItemsAreContext: Boolean
        get() = endpoint.playlistId?.let { !it.startsWith("RD") } == true

    override val continuationIsContext: Boolean
        get() = initialItemsAreContext

    override suspend fun getInitialStatus(): Queue.Status {
        val next = YouTube.next(endpoint).getOrThrow()
        endpoint = next.endpoint
        continuation = next.continuation
        val items = next.items.map { it.toQueueMetadata().toMediaItem() }
        val index = next.currentIndex
            ?: items.indexOfFirst { it.mediaId == endpoint.videoId }.takeIf { it >= 0 }
            ?: 0
        return Queue.Status(next.title, items, index)
    }

    override fun hasNextPage(): Boolean = continuation != null

    override suspend fun nextPage(): List<MediaItem> {
        val token = continuation ?: return emptyList()
        val next = YouTube.next(endpoint, token).getOrThrow()
        endpoint = next.endpoint
        // A token that comes back unchanged would give the same page forever.
        continuation = next.continuation?.takeIf { it != token }
        return next.items.map { it.toQueueMetadata().toMediaItem() }
    }
}
