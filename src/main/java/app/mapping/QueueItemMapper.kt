package app.mapping

import androidx.media3.common.MediaItem
import app.extensions.metadata
import app.paging.MediaMetadata

/** The app's metadata of a player item, for the cast loader. */
object QueueItemMapper {
    fun toMediaMetadata(item: MediaItem?): MediaMetadata? = item?.metadata
}
