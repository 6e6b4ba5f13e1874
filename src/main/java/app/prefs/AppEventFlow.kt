package app.prefs

import app.database.migration.AppDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The database list a library view model shows for a preference value (the transform of a
 * flatMapLatest over that preference), picked by [kind]. Kind 2: the liked albums, newest first;
 * with "include unavailable" off, only albums the catalog gave tracks for (song count above 0).
 */
class AppEventFlow(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val database: AppDatabase,
    private val kind: Int,
) : suspend (Any?) -> Flow<List<Any?>> {
    override suspend fun invoke(value: Any?): Flow<List<Any?>> = when (kind) {
        2 -> {
            val includeUnavailable = value as Boolean
            database.likedAlbums(AlbumSortType.CREATE_DATE, true).map { albums ->
                if (includeUnavailable) albums else albums.filter { it.album.songCount > 0 }
            }
        }
        else -> throw IllegalArgumentException("AppEventFlow kind $kind")
    }
}
