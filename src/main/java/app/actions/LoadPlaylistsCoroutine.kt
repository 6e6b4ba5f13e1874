/*
 * Runs as a suspend block that walks the list held in songs, casts each entry to SongItem and asks
 * the DownloadController to download that song's album by id, in list order.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.db.entities.SongItem
import kotlinx.coroutines.CoroutineScope
import app.cast.DownloadController

class LoadPlaylistsCoroutine(val songs: MutableState<Any?>, val repository: DownloadController, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val iterator = (songs.value as List<*>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as SongItem
            repository.download(next.album!!.id)
        }
    }
}
