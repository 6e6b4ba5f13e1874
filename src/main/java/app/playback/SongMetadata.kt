package app.playback

import app.mapping.SongMapper
import app.paging.MediaMetadata

/** A catalog song as the queue's metadata (the form the database stores with [app.database.migration.AppDatabase.insert]). */
fun com.obdenix.innertube.models.SongItem.toMediaMetadata(): MediaMetadata = SongMapper.toMediaMetadata(this)
