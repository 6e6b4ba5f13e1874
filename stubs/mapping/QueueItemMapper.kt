// mapping.QueueItemMapper -> app.mapping.SongMapper.toMediaItem (the media3 item a queue plays, from a song) under a made-up name.
package mapping

import androidx.media3.common.MediaItem
import app.db.entities.SongItem
import app.mapping.SongMapper
import app.paging.MediaMetadata

object QueueItemMapper {
    /** The queue item of a song's player metadata. */
    @JvmStatic fun fromMetadata(item: MediaMetadata): MediaItem = SongMapper.toMediaItem(item)

    /** The queue item of a library song. */
    @JvmStatic fun fromSong(song: SongItem): MediaItem = SongMapper.toMediaItem(song)
}
