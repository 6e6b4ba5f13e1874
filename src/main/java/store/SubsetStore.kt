package store

import android.content.Context
import app.corpus.DataStoreHelper
import com.talvito.ellavan.offline.SubsetShard
import java.io.File

/**
 * The read side of the offline subset on disk: the folder `files/subset` that the subset sync
 * ([DataStoreHelper]) fills with the live shards and their manifest.
 */
class SubsetStore(context: Context) {
    val files = DataStoreHelper(File(context.filesDir, "subset"))

    /** The manifest of the live shards, or null when no sync has finished. */
    fun readManifest(): StoredManifest? = files.readManifest()?.let { manifest ->
        StoredManifest(
            // The shards' hashes name the snapshot: any changed shard gives a new id.
            snapshotId = "${manifest.v}:${manifest.builtAt}:" + manifest.shards.sortedBy { it.name }.joinToString(",") { it.hash },
            shards = manifest.shards,
        )
    }

    /** A live shard's file (gzip'd JSON), or null when it is absent. */
    fun shardFile(name: String): File? = files.getShardFile(name).takeIf { it.isFile }

    data class StoredManifest(val snapshotId: String, val shards: List<SubsetShard>)
}
