package app.corpus

import com.talvito.ellavan.offline.SubsetManifest
import com.talvito.ellavan.offline.SubsetShard

/** Compares the local subset manifest with the server's and plans what to fetch and drop. */
object SubsetDiffer {
    /** A shard name: one path segment of letters, digits, '.', '_' or '-', not starting with '.'. */
    @JvmField
    val SHARD_NAME_PATTERN = Regex("[A-Za-z0-9_-][A-Za-z0-9._-]*")

    /**
     * Shards the server lists whose hash differs from the local copy (or that are not held) are
     * downloaded; local shards the server no longer lists are deleted. No local manifest means
     * everything is downloaded.
     */
    @JvmStatic
    fun diff(local: SubsetManifest?, remote: SubsetManifest): SubsetSyncPlan {
        val localHashes = local?.shards?.associate { it.name to it.hash } ?: emptyMap()
        val toDownload = ArrayList<SubsetShard>()
        for (shard in remote.shards) {
            if (localHashes[shard.name] != shard.hash) toDownload.add(shard)
        }
        val remoteNames = remote.shards.mapTo(HashSet()) { it.name }
        val toDelete = ArrayList<String>()
        for (name in localHashes.keys) {
            if (name !in remoteNames) toDelete.add(name)
        }
        return SubsetSyncPlan(toDownload, toDelete)
    }
}
