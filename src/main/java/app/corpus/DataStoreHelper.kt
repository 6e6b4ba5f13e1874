package app.corpus

import com.talvito.ellavan.offline.SubsetManifest
import kotlinx.serialization.json.Json
import java.io.File

/**
 * The offline subset's files: one folder ([owner]) holding the live shards, shards staged by a
 * running sync (`<name>.staged`) and the manifest they belong to (`manifest.json`).
 */
class DataStoreHelper(val owner: File) {
    private val json = Json { ignoreUnknownKeys = true }
    private val manifestFile get() = File(owner, MANIFEST)

    /** The manifest of the live shards, or null when none was written or it cannot be read. */
    fun readManifest(): SubsetManifest? =
        runCatching { json.decodeFromString(SubsetManifest.serializer(), manifestFile.readText()) }.getOrNull()

    /** Written through a temporary file and a rename, so a reader never sees half a manifest. */
    fun writeManifest(manifest: SubsetManifest) {
        owner.mkdirs()
        val tmp = File(owner, "$MANIFEST.tmp")
        tmp.writeText(json.encodeToString(SubsetManifest.serializer(), manifest))
        if (!tmp.renameTo(manifestFile)) {
            tmp.copyTo(manifestFile, overwrite = true)
            tmp.delete()
        }
    }

    fun getShardFile(name: String): File = File(owner, name)

    fun writeStagedShard(name: String, bytes: ByteArray) {
        owner.mkdirs()
        File(owner, "$name$STAGED").writeBytes(bytes)
    }

    /** Replaces the live shard with its staged copy. */
    fun promoteStagedShard(name: String) {
        val staged = File(owner, "$name$STAGED")
        val live = getShardFile(name)
        if (!staged.renameTo(live)) {
            staged.copyTo(live, overwrite = true)
            staged.delete()
        }
    }

    /** Deletes every live shard whose name is not in [keep]. */
    fun deleteUnlistedShards(keep: Set<String>) {
        owner.listFiles(SuffixFileFilter(0))?.forEach { if (it.name !in keep) it.delete() }
    }

    /** Bytes on disk of the live shards. */
    fun totalShardSize(): Long = owner.listFiles(SuffixFileFilter(0))?.sumOf { it.length() } ?: 0L

    private companion object {
        const val MANIFEST = "manifest.json"
        const val STAGED = ".staged"
    }
}
