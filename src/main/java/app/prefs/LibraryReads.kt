package app.prefs

import app.database.migration.AppDatabase
import app.db.entities.GlanceElement
import app.db.entities.SongItem
import app.settings.ArtistSortOrder
import app.settings.SortMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The library's artists under the settings' sort order (the same constants as the DAO's [ArtistSortType]). */
fun AppDatabase.artists(sortOrder: ArtistSortOrder, descending: Boolean): Flow<List<GlanceElement>> =
    artists(ArtistSortType.valueOf(sortOrder.name), descending)

/**
 * The downloaded songs (of whitelisted artists), sorted by download date, title, artist names or
 * play time, newest/largest last unless [descending].
 */
fun AppDatabase.downloads(sortType: SortMode, descending: Boolean): Flow<List<SongItem>> =
    allSongs().map { songs ->
        val downloaded = songs.filter { it.song.isDownloaded }
        val sorted = when (sortType) {
            SortMode.CREATE_DATE -> downloaded.sortedBy { it.song.dateDownload }
            SortMode.NAME -> downloaded.sortedBy { it.song.title }
            SortMode.ARTIST -> downloaded.sortedBy { item -> item.artists.joinToString("") { it.name } }
            SortMode.PLAY_TIME -> downloaded.sortedBy { it.song.totalPlayTime }
        }
        if (descending) sorted.asReversed() else sorted
    }
