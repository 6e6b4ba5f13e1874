package app.corpus

import com.talvito.ellavan.offline.SubsetManifest
import com.talvito.ellavan.offline.SubsetShard

/** What a subset sync must change to go from the local manifest to the server's. */
object SubsetDiffer {
    /** A shard file name: letters, digits, `_`/`-`/`.`, no path parts (it is put into the shard URL and a file name). */
    @JvmField
    val SHARD_NAME_PATTERN = Regex("[A-Za-z0-9][A-Za-z0-9_.-]{0,127}")

    data class Plan(
        /** Shards that are new or whose hash changed. */
        val toDownload: List<SubsetShard>,
        /** Names of local shards the server no longer lists. */
        val toDelete: List<String>,
    )

    @JvmStatic
    fun diff(local: SubsetManifest?, remote: SubsetManifest): Plan {
        val localHashes = local?.shards.orEmpty().associate { it.name to it.hash }
        val remoteNames = remote.shards.mapTo(HashSet()) { it.name }
        return Plan(
            toDownload = remote.shards.filter { localHashes[it.name] != it.hash },
            toDelete = localHashes.keys.filter { it !in remoteNames },
        )
    }
}
