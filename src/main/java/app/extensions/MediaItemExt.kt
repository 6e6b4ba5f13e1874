package app.extensions

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.paging.MediaMetadata

/**
 * The bridge between the app's [MediaMetadata] and media3's MediaItem: the item's mediaId, its uri
 * and its cache key are the song id (the data source resolves the id to a stream at read time), and
 * the metadata rides along as the item's tag.
 */
fun MediaMetadata.toMediaItem(): MediaItem = MediaItem.Builder()
    .setMediaId(id)
    .setUri(contentUrl ?: id)
    .setCustomCacheKey(id)
    .setTag(this)
    .setMediaMetadata(
        androidx.media3.common.MediaMetadata.Builder()
            .setTitle(title)
            .setSubtitle(artistNames)
            .setArtist(artistNames)
            .setArtworkUri(thumbnailUrl?.let { Uri.parse(it) })
            .setAlbumTitle(album?.title)
            .setMediaType(
                if (isEpisode) androidx.media3.common.MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE
                else androidx.media3.common.MediaMetadata.MEDIA_TYPE_MUSIC
            )
            .setIsBrowsable(false)
            .setIsPlayable(true)
            .build()
    )
    .build()

/** The app metadata a MediaItem carries (null for an item built elsewhere, e.g. by a controller). */
val MediaItem.metadata: MediaMetadata?
    get() = localConfiguration?.tag as? MediaMetadata

/** The metadata of the player's current item. */
val Player.currentMetadata: MediaMetadata?
    get() = currentMediaItem?.metadata

/** The player's items, in queue order. */
val Player.mediaItems: List<MediaItem>
    get() = List(mediaItemCount) { getMediaItemAt(it) }

/** The index of the first item with [mediaId], or -1. */
fun Player.findMediaItemIndex(mediaId: String): Int {
    for (i in 0 until mediaItemCount) if (getMediaItemAt(i).mediaId == mediaId) return i
    return -1
}

/** The item's id (its mediaId: the song id). */
val MediaItem.id: String
    get() = mediaId

/** The same as [metadata], under the name the queue filters call. */
fun MediaItem.metadataOf(): MediaMetadata? = metadata
