package app.prefs

import app.database.migration.AppDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The database step the library's counts and lists switch to on each new preference value (the
 * transform handed to flatMapLatest, `pi.m_2.u`), picked by [kind]. Kind 0, the downloads summary:
 * the number of downloaded songs, video songs counted only while the flag (`showSecondaryItems`,
 * default on) is on. Kind 2: the liked albums, newest first; with the flag ("include unavailable")
 * off, only albums the catalog gave tracks for (song count above 0).
 */
class AppEventFlow(
    completion: Continuation<*>?,
    private val database: AppDatabase,
    private val kind: Int,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        0 -> database.downloadedSongs(SongSortType.CREATE_DATE, true)
            .map { songs -> songs.count { value as Boolean || !it.song.isVideo } }
        2 -> database.likedAlbums(AlbumSortType.CREATE_DATE, true).map { albums ->
            if (value as Boolean) albums else albums.filter { it.album.songCount > 0 }
        }
        else -> throw IllegalArgumentException("AppEventFlow kind $kind")
    }
}
