package app.actions

import app.cast.DownloadController
import app.cast.download
import app.paging.MediaMetadata
import app.db.entities.SongItem
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the id of every entry in [items] to [loading], one after another.
 * [kind] 0 reads [MediaMetadata] entries, any other value [SongItem] entries.
 */
class ItemNameCollector(
    val items: List<*>,
    val loading: DownloadController,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Downloads run sequentially in list order; an exception from one call stops the remaining
     * items.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                for (item in items) {
                    // A cast failure throws if the list holds another type than kind implies.
                    loading.download((item as MediaMetadata).id)
                }
            }

            else -> {
                for (item in items) {
                    loading.download((item as SongItem).song.id)
                }
            }
        }
    }
}
