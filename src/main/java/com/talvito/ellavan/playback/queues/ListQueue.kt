package com.talvito.ellavan.playback.queues

import androidx.media3.common.MediaItem
import app.paging.MediaMetadata
import media.toMediaItem

/**
 * A fixed list of items (an album, a playlist, the songs of a screen), started at [startIndex] and
 * [position]. It has no further pages. [playlistId] is the play source reported with it.
 */
class ListQueue(
    val title: String? = null,
    val items: List<MediaItem>,
    val startIndex: Int = 0,
    val position: Long = 0L,
    val playlistId: String? = null,
) : Queue {

    /**
     * The Java form with the default mask (bit 2 startIndex, bit 3 position, bit 4 playlistId: a set
     * bit means "take the default").
     */
    constructor(
        title: String?,
        items: List<MediaItem>,
        startIndex: Int,
        position: Long,
        playlistId: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        title,
        items,
        if (mask and 4 != 0) 0 else startIndex,
        if (mask and 8 != 0) 0L else position,
        if (mask and 16 != 0) null else playlistId,
    )

    /** The form that names the play source [source] (PlayerActionHandler's single episodes and songs). */
    constructor(title: String?, items: List<MediaItem>, source: String?) : this(title, items, playlistId = source)

    override val preloadItem: MediaMetadata? get() = null

    override val playSource: String? get() = playlistId

    override val initialItemsAreContext: Boolean get() = playlistId != null

    override suspend fun getInitialStatus(): Queue.Status =
        Queue.Status(title, items, clampStartIndex(startIndex, items.size), position)

    override fun hasNextPage(): Boolean = false

    override suspend fun nextPage(): List<MediaItem> = emptyList()

    companion object {
        /** One podcast episode on its own (a tapped search result), reported with [playSource]. */
        fun episode(episode: com.obdenix.innertube.models.EpisodeItem, playSource: String?): ListQueue =
            ListQueue(episode.title, listOf(episode.toMediaItem()), playlistId = playSource)
    }
}
