package app.artist

import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.genre.MusicRepository
import app.genre.SearchOptions
import com.obdenix.innertube.models.Artist
import com.obdenix.innertube.models.EpisodeItem
import com.obdenix.innertube.models.YTItem
import kotlinx.coroutines.flow.Flow

// What `UpdateChecker.loadFilteredItems` (the new episodes of the enabled podcast channels) calls, under its names.

/** The bookmarked podcast channels. */
class PodcastChannelReads(private val database: AppDatabase) {
    fun getAll(): Flow<List<ArtistEntity>> = database.podcastChannels()
}

val AppDatabase.podcastDao: PodcastChannelReads get() = PodcastChannelReads(this)

/** The catalog's [limit] newest podcast episodes ([MusicRepository.loadNewEpisodes]). */
suspend fun MusicRepository.searchSections(limit: Int, options: SearchOptions): List<EpisodeItem> =
    loadNewEpisodes(limit, options)

/** The episode's show channel (its credit: name and channel id). */
val EpisodeItem.channel: Artist? get() = author

/** The episode as a list item (the lists show the items as they are). */
fun EpisodeItem.toItem(): YTItem = this
