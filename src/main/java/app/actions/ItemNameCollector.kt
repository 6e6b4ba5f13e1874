package app.actions

import app.cast.DownloadController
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
    /** The form Java callers build (TrackSyncAction): the lambda's continuation slot before the kind, unused here. */
    constructor(items: List<*>, loading: DownloadController, continuation: Any?, kind: Int) : this(items, loading, kind)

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
