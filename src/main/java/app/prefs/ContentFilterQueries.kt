package app.prefs

import androidx.room.util.performBlocking
import app.database.DatabaseDao
import app.database.migration.AppDatabase
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.PodcastWhitelistEntity
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The artist whitelist, the entries the content filter lets through (ContentFilterViewModel.contentFilters). */
fun DatabaseDao.contentFilters(): Flow<List<ArtistWhitelistEntity>> = filterItems()

/** The podcast whitelist: ContentFilterViewModel recomputes its content whenever it changes. */
fun DatabaseDao.filterEntries(): Flow<List<PodcastWhitelistEntity>> = podcastWhitelist()

/**
 * The library's songs (of whitelisted artists) as the lists show them: with [blurDisabled] true
 * every song, otherwise the explicit ones are left out.
 */
fun DatabaseDao.filteredItems(blurDisabled: Boolean?): Flow<List<SongItem>> =
    allSongs().map { songs -> if (blurDisabled == true) songs else songs.filter { !it.song.explicit } }

/**
 * Drops repeated related-song rows (the same song pair stored more than once as "related" pages
 * are fetched again), keeping the first of each pair.
 */
fun AppDatabase.deduplicateContent() {
    performBlocking(delegate, false, true) { connection ->
        connection.prepare(
            "DELETE FROM related_song_map WHERE id NOT IN (SELECT MIN(id) FROM related_song_map GROUP BY songId, relatedSongId)"
        ).use { it.step() }
    }
}
