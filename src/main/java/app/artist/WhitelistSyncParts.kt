package app.artist

import app.database.DatabaseDao
import app.database.migration.AppDatabase
import app.db.entities.FilterItem
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import tasks.StoreDocument

// What the content whitelist's sync (CacheTrimLambda) and its fetches (WhitelistRepository) call and the code does
// not hold, written from those calls.

/** How far the whitelist sync is: documents read of how many, and whether it still runs. */
data class SyncStatus(val done: Int = 0, val total: Int = 0, val isSyncing: Boolean = true)

/** The whitelist fetch's progress callback (documents read, of how many); the fetch asks for every document. */
fun interface IntPairDispatcher {
    operator fun invoke(done: Int, total: Int)

    /** The document the fetch names: none, the whole collection. */
    fun identificationKey(): String = ""
}

/** A fetched whitelist entry is stored as it comes: an `artist_whitelist` row. */
typealias ContentWhitelistItem = FilterItem

/** `PagedSource(0, whitelist)`: the database action of kind 0, WhitelistActions' (the whitelist stored, its artists added). */
typealias PagedSource = WhitelistActions

/** Runs [action] on the database in one transaction. */
fun AppDatabase.setPagedSource(action: PagedSource) = runTransaction { action(this) }

/** The whitelisted artists' ids as stored now. */
suspend fun DatabaseDao.getAllEntries(): List<String> = filterItems().first().map { it.artistId }

/** Whitelisted artists without a picture, at most 25 (the sync downloads the list again once there are 25). */
fun DatabaseDao.getLimitedEntries(): List<String> = artistsWithoutThumbnail()

/** The stored whitelist, for the filter's index. */
suspend fun DatabaseDao.getStoredItems(): List<FilterItem> = getFilterEntries()

/** How the whitelist documents' JSON is read. */
val WhitelistJson = Json { ignoreUnknownKeys = true }

/**
 * One whitelist document as its entry: read by its kept serializer; its id (else its artistId) and name (else its
 * artistName), its flags, its picture; reports the document's place in the read to [progress].
 */
fun docToContentWhitelist(doc: StoreDocument, progress: IntPairDispatcher): ContentWhitelistItem {
    progress(doc.index + 1, doc.count)
    val entry = WhitelistJson.decodeFromJsonElement(ContentWhitelistDocSerializer, doc.fields)
    val now = LocalDateTime.now()
    return FilterItem(
        entry.id.ifBlank { entry.artistId.orEmpty() }, entry.name ?: entry.artistName.orEmpty(), now, "mirror", now,
        entry.isFemale ?: false, entry.isChasid ?: false, entry.isGenZ ?: false, entry.isKids ?: false, entry.isKidZone ?: false,
    ).also { it.thumbnail = entry.thumbnail }
}

/** A podcast whitelist entry as `WhitelistRepository.fetchPodcastWhitelist` reads it (nothing syncs that list yet). */
data class PodcastWhitelistItem(
    val id: String?,
    val youtubeId: String?,
    val title: String?,
    val publisher: String?,
    val description: String?,
    val artworkUrl: String?,
    val isActive: Boolean,
)
