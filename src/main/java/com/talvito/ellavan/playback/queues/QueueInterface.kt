package com.talvito.ellavan.playback.queues

import androidx.media3.common.MediaItem
import app.paging.MediaMetadata

/**
 * A source of player items: what to play first ([getInitialStatus]) and, page by page, what follows
 * ([hasNextPage], [nextPage]). The service plays the initial status and appends the next pages as
 * the player nears the end of what it holds.
 */
interface Queue {
    /** An item to put into the player at once, before the initial status has been fetched. */
    val preloadItem: MediaMetadata?

    /** Where the play came from ("radio", "artist:<id>", ...), reported with the queued ids. */
    val playSource: String?
        get() = null

    /** Whether the initial items are the play's context (an album, a playlist) rather than a plain list. */
    val initialItemsAreContext: Boolean
        get() = false

    /** Whether the continuation pages belong to the same context. */
    val continuationIsContext: Boolean
        get() = false

    suspend fun getInitialStatus(): Status

    fun hasNextPage(): Boolean

    suspend fun nextPage(): List<MediaItem>

    /**
     * What to play: a title, the items, the index to start at (-1: none) and the position in it.
     */
    data class Status(
        val title: String?,
        val items: List<MediaItem>,
        val mediaItemIndex: Int,
        val position: Long = 0L,
    ) {
        /** The Java form with the default mask: bit 3 set means "position takes its default". */
        constructor(title: String?, items: List<MediaItem>, mediaItemIndex: Int, position: Long, mask: Int, marker: Any?) :
            this(title, items, mediaItemIndex, if (mask and 8 != 0) 0L else position)
    }
}
