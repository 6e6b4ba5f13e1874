package library

import app.cast.DownloadController
import app.db.entities.ItemWithValue
import kotlinx.coroutines.CoroutineScope

/**
 * Missing from the code, written from its one caller, TrackSyncAction (kind 0, one job per playlist entry, beside
 * ItemNameCollector's whole-list kinds): downloads the song of one playlist entry ([item]'s song, by id).
 */
class DownloadItemJob(
    val controller: DownloadController,
    val item: ItemWithValue,
    continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.download(item.song.song.id)
    }
}
