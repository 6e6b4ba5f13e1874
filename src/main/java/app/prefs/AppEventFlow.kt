package app.prefs

import app.database.migration.AppDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The database step the library's counts switch to on each new preference value (the transform
 * handed to flatMapLatest, `pi.m_2.u`). Kind 0, the downloads summary: the number of downloaded
 * songs, video songs counted only while the flag (`showSecondaryItems`, default on) is on.
 */
class AppEventFlow(
    completion: Continuation<*>?,
    private val database: AppDatabase,
    private val kind: Int,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        0 -> database.downloadedSongs(SongSortType.CREATE_DATE, true)
            .map { songs -> songs.count { value as Boolean || !it.song.isVideo } }
        else -> throw IllegalArgumentException("AppEventFlow kind $kind")
    }
}
