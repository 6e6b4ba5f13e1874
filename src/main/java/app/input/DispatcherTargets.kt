package app.input

import app.cast.PlaybackTracker
import app.database.DatabaseDao
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.PodcastEntity
import app.db.entities.Song
import app.db.entities.SongEntity
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// The members app.input.LambdaDispatcher's data and player kinds call under their own names.

fun AppDatabase.insert(podcast: PodcastEntity) = dao.savePodcast(podcast)
fun DatabaseDao.updateArtist(artist: ArtistEntity) = update(artist)
fun DatabaseDao.updateSong(song: SongEntity) = update(song)

/** The service's player as kind 9 reads it: the song now playing, from the library. */
val MusicService.playerState: ServicePlayerState get() = ServicePlayerState(this)

class ServicePlayerState(private val service: MusicService) {
    val currentSong = CurrentSong()

    inner class CurrentSong {
        val value: Song?
            get() = service.currentMediaMetadata.value?.id?.let { id -> runBlocking { service.database.dao.song(id).first() } }
    }
}

/** The service's cast tracker (kind 5 sends a message through it). */
val MusicService.tracker: PlaybackTracker get() = castPlaybackStats.value

/** Seeks the receiver to [positionMs] (kind 6). */
fun PlaybackTracker.seekTo(positionMs: Long) = service.castManager.seek(positionMs / 1000.0)

/** The receiver protocol the sender SDK speaks has no message channel: the message is logged (kind 5). */
fun PlaybackTracker.sendMessage(message: String) {
    android.util.Log.i("PlaybackTracker", "message for the receiver: $message")
}
