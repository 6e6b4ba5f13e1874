package app.actions

import app.db.entities.SongItem
import app.remote.RemoteMetadata
import kotlinx.coroutines.CoroutineScope

/**
 * Collects ids from [entries] and hands them to [RemoteMetadata] in batches of 20.
 * [kind] 0 uses every external id; any other value uses the remote ids of songs
 * that have no cached info yet.
 */
class TitleBatchCollector(
    val entries: ArrayList<SongItem>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Batching keeps each loadBatch call to at most 20 ids; for example 45 ids become calls of 20,
     * 20 and 5. An empty list makes no call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val ids = ArrayList<String>()
                for (entry in entries) {
                    // Songs without an external id are skipped, so duplicates are not removed and
                    // may be sent twice.
                    val externalId = entry.song.externalId
                    if (externalId != null) {
                        ids.add(externalId)
                    }
                }
                for (batch in ids.chunked(20)) {
                    RemoteMetadata.loadBatch(batch)
                }
            }

            else -> {
                // Only songs with no cached info are considered, so repeated runs skip songs
                // already filled in.
                val missing = ArrayList<SongItem>()
                for (entry in entries) {
                    if (entry.song.cachedInfo == null) {
                        missing.add(entry)
                    }
                }
                val ids = ArrayList<String>()
                for (entry in missing) {
                    val remoteId = entry.song.remoteId
                    // A song with no remote id is dropped even when its info is missing.
                    if (remoteId != null) {
                        ids.add(remoteId)
                    }
                }
                for (batch in ids.chunked(20)) {
                    RemoteMetadata.loadBatch(batch)
                }
            }
        }
    }
}
