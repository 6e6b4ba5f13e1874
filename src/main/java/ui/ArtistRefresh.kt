package ui

import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import com.obdenix.innertube.YouTube
import java.time.Duration
import java.time.LocalDateTime

/**
 * Brings stale artist rows up to date from YouTube Music: an artist without a thumbnail, or last
 * updated more than ten days ago, gets the name and thumbnail of its artist page. One fetch at a
 * time; a failed fetch leaves the row as it was.
 */
object ArtistRefresh {
    fun isStale(artist: ArtistEntity, now: LocalDateTime = LocalDateTime.now()): Boolean =
        !artist.isLocalArtist &&
            (artist.thumbnailUrl == null || Duration.between(artist.lastUpdateTime, now) > Duration.ofDays(10))

    suspend fun refreshStale(database: AppDatabase, artists: List<ArtistEntity>) {
        for (artist in artists.filter { isStale(it) }) {
            YouTube.artist(artist.id).onSuccess { page ->
                database.update(
                    artist.copy(
                        name = page.artist.title.ifBlank { artist.name },
                        thumbnailUrl = page.artist.thumbnail ?: artist.thumbnailUrl,
                        lastUpdateTime = LocalDateTime.now(),
                    ),
                )
            }
        }
    }
}
