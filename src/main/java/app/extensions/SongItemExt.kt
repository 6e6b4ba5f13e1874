package app.extensions

import androidx.media3.common.MediaItem
import app.db.entities.SongItem
import app.mapping.SongMapper

/**
 * Missing from the code; written from its caller (app.library.PlaylistQueueAction: a library song list
 * played as a ListQueue): the media3 item a queue plays for a library song, as SongMapper makes it.
 */
fun SongItem.toMediaItem(): MediaItem = SongMapper.toMediaItem(this)
