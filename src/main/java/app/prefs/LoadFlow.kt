package app.prefs

import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The bookmarked playlists a preference value asks for. A Pair(sort order, descending) gives all of
 * them in that order (the sort order is any enum named like a PlaylistSortType constant). A
 * SyncState gives the playlists the account sync saved (those with a browse id), newest first, and
 * none while playlist sync is disabled.
 */
fun LoadFlow(value: Any?, database: AppDatabase): Flow<List<AlbumDetails>> =
    when (value) {
        SyncState.ENABLED ->
            database.playlists(PlaylistSortType.CREATE_DATE, true)
                .map { playlists -> playlists.filter { it.playlist.browseId != null } }
        SyncState.DISABLED -> flowOf(emptyList())
        else -> {
            val (sortOrder, descending) = value as Pair<*, *>
            database.playlists(PlaylistSortType.valueOf((sortOrder as Enum<*>).name), descending as Boolean)
        }
    }
