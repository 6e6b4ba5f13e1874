package app.library2

import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.mapping.SongMapper
import com.talvito.ellavan.playback.queues.ListQueue

/** Plays [songs] as a queue titled [title], from [startIndex] (the cached-songs screen's row tap). */
fun PlayerViewModel.playQueue(title: String, songs: List<SongItem>, startIndex: Int) =
    playQueue(ListQueue(title, songs.map { SongMapper.toMediaItem(it) }, startIndex.coerceAtLeast(0)))
