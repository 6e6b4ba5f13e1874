package app.actions

import app.common.toStableList
import app.database.migration.AppDatabase
import app.db.entities.AlbumInfo
import app.extensions.toMediaItem
import app.prefs.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the songs of [album] ordered by creation date and maps them to media items.
 * [kind] 0 returns the mapped list as is; any other value wraps it with [toStableList].
 */
class AlbumSongsLoader(
    val database: AppDatabase,
    val album: AlbumInfo,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // first() takes only the current database snapshot and stops collecting, so later
                // changes to the album are not reflected.
                val songs = database.albumSongs(album.album.id, SortOrder.CREATE_DATE, true).first()
                return songs.map { it.toMediaItem() }
            }

            else -> {
                val songs = database.albumSongs(album.album.id, SortOrder.CREATE_DATE, true).first()
                // Same query as kind 0; only the wrapping differs, so both kinds return the same
                // songs in the same order.
                return toStableList(songs.map { it.toMediaItem() })
            }
        }
    }
}
