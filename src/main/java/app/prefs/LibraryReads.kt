package app.prefs

import app.database.migration.AppDatabase
import app.db.entities.GlanceElement
import app.db.entities.SongItem
import app.settings.ArtistSortOrder
import app.settings.SortMode
import kotlinx.coroutines.flow.Flow

/** The library's artists under the settings' sort order (the same constants as the DAO's [ArtistSortType]). */
fun AppDatabase.artists(sortOrder: ArtistSortOrder, descending: Boolean): Flow<List<GlanceElement>> =
    artists(ArtistSortType.valueOf(sortOrder.name), descending)

/** The downloaded songs under the download list's sort ([AppDatabase.downloadedSongs]). */
fun AppDatabase.downloads(sortType: SortMode, descending: Boolean): Flow<List<SongItem>> =
    downloadedSongs(sortType, descending)
