package recognition

import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.obdenix.innertube.YouTube
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.SongItem

/** The checks and the storing the recognition resolver does with the song it picked. */
internal object SongMatcher {
    /** The lowered callers' name for the object. */
    val INSTANCE: SongMatcher get() = this

    /** True when the player answers the song as playable (`playabilityStatus.status` OK). */
    suspend fun isPlayable(song: SongItem): Boolean =
        YouTube.player(song.id).getOrNull()?.playabilityStatus?.status == "OK"

    /**
     * Stores [song] in the library database, so the recognized song can be opened and played from there:
     * the song row (kept if already there), its artists with ids, and their order.
     */
    suspend fun insert(database: AppDatabase, song: SongItem) = withContext(Dispatchers.IO) {
        database.runTransaction {
            insert(
                SongEntity(
                    id = song.id,
                    title = song.title,
                    duration = song.duration ?: -1,
                    thumbnailUrl = song.thumbnail,
                    albumId = song.album?.id,
                    albumName = song.album?.name,
                    explicit = song.explicit,
                    date = LocalDateTime.now(),
                    isVideo = song.isVideo,
                ),
            )
            song.artists.filter { !it.id.isNullOrBlank() }.forEachIndexed { position, artist ->
                insert(ArtistEntity(id = artist.id!!, name = artist.name))
                insert(SongArtistMap(songId = song.id, artistId = artist.id!!, position = position))
            }
        }
    }
}
