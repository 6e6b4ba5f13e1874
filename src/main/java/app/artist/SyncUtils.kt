package app.artist

import android.content.Context
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.PlaylistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Keeps the library in step with the signed-in YouTube Music account. The database is opened on
 * first use through the lazy handed in by the component.
 */
class SyncUtils(
    val context: Context,
    private val databaseLazy: dagger.Lazy<*>,
) {
    fun database(): AppDatabase = databaseLazy.get() as AppDatabase

    private val mutableSyncing = MutableStateFlow(false)

    /** Whether a sync with the account is running. */
    val isSyncing: StateFlow<Boolean> = mutableSyncing.asStateFlow()

    private val mutableProgress = MutableStateFlow(0f)

    /** How far the running sync is: the share of its three steps done, 0 to 1. */
    val syncProgress: StateFlow<Float> = mutableProgress.asStateFlow()

    /** Whether a sync runs ([isSyncing], under the podcast library's name). */
    val syncStatus: StateFlow<Boolean> get() = isSyncing

    /** Whether the content whitelist's sync (CacheTrimLambda) runs; the artists tab's [syncState]. */
    val running = MutableStateFlow(false)
    val syncState: StateFlow<Boolean> get() = running

    /** How far the whitelist's sync is; the artists tab's [downloadState]. */
    val progress = MutableStateFlow(SyncStatus(isSyncing = false))
    val downloadState: StateFlow<SyncStatus> get() = progress

    /** The whitelist download's progress: [done] documents read of [total]. */
    fun reportProgress(done: Int, total: Int) {
        progress.value = SyncStatus(done, total)
    }

    /** The whitelist is stored and indexed: the progress shows every document read. */
    fun finishSync() {
        progress.value = progress.value.let { it.copy(done = it.total) }
    }

    /** Removes the whitelist rows of [artistIds] (no longer on the downloaded list). */
    fun removeStale(artistIds: List<String>) {
        val db = database().delegate.openHelper.writableDatabase
        artistIds.forEach { db.execSQL("DELETE FROM artist_whitelist WHERE artistId = ?", arrayOf(it)) }
    }

    /**
     * Brings the library in step with the signed-in account: liked songs, subscribed artists and
     * saved playlists. Signed out, nothing is asked.
     */
    suspend fun performSync() {
        if (!YouTube.isLoggedIn) return
        mutableSyncing.value = true
        mutableProgress.value = 0f
        try {
            syncLikedSongs()
            mutableProgress.value = 1 / 3f
            syncArtists()
            mutableProgress.value = 2 / 3f
            syncPlaylists()
            mutableProgress.value = 1f
        } finally {
            mutableSyncing.value = false
        }
    }

    suspend fun syncLibrary() = performSync()

    /** The account's liked songs (playlist LM) become liked songs of the library. */
    suspend fun syncLikedSongs() {
        if (!YouTube.isLoggedIn) return
        YouTube.playlist("LM").onSuccess { page ->
            val database = database()
            val artistIds = database.artistIds().toMutableSet()
            page.songs.forEach { item ->
                val existing = database.getSongById(item.id)?.song
                val song = (existing ?: item.toSongEntity()).let {
                    if (it.liked) it else it.copy(liked = true, likedDate = LocalDateTime.now(), inLibrary = it.inLibrary ?: LocalDateTime.now())
                }
                if (existing == null) {
                    database.insert(song)
                    item.artists.forEachIndexed { index, artist ->
                        val id = artist.id ?: return@forEachIndexed
                        if (artistIds.add(id)) database.insert(ArtistEntity(id = id, name = artist.name))
                        database.insert(SongArtistMap(item.id, id, index))
                    }
                } else if (song != existing) {
                    database.update(song)
                }
            }
        }
    }

    /** The account's subscribed artists become bookmarked artists. */
    suspend fun syncArtists() {
        if (!YouTube.isLoggedIn) return
        YouTube.library("FEmusic_library_corpus_artists").onSuccess { page ->
            val database = database()
            page.items.filterIsInstance<ArtistItem>().forEach { item ->
                val artist = database.artist(item.id).first()
                if (artist == null) {
                    database.insert(ArtistEntity(id = item.id, name = item.title, thumbnailUrl = item.thumbnail, bookmarkedAt = LocalDateTime.now()))
                } else if (artist.bookmarkedAt == null) {
                    database.update(artist.copy(bookmarkedAt = LocalDateTime.now()))
                }
            }
        }
    }

    /** The account's saved playlists become bookmarked playlists (by browse id, once each). */
    suspend fun syncPlaylists() {
        if (!YouTube.isLoggedIn) return
        YouTube.library("FEmusic_liked_playlists").onSuccess { page ->
            val database = database()
            val known = database.playlists(app.prefs.PlaylistSortType.CREATE_DATE, false).first()
                .mapNotNull { it.playlist.browseId }.toSet()
            page.items.filterIsInstance<PlaylistItem>().filter { it.id != "LM" && it.id !in known }.forEach { item ->
                database.insert(
                    PlaylistEntity(name = item.title, browseId = item.id, thumbnailUrl = item.thumbnail, isEditable = item.isEditable, bookmarkedAt = LocalDateTime.now()),
                )
            }
        }
    }

    /**
     * With playlist sync turned off, the playlists the account sync saved (bookmarked, with a browse
     * id) leave the library. Blocking and on the caller's thread, so it can run inside a database
     * transaction.
     */
    fun removeForSyncDisabled() {
        if (getPreference(context.dataStore, app.settings.PlaylistSyncKey) != false) return
        val database = database()
        val ids = database.delegate.query("SELECT id FROM playlist WHERE browseId IS NOT NULL AND bookmarkedAt IS NOT NULL", null)
            .use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getString(0) } }
        ids.forEach { id -> database.delete(PlaylistEntity(id = id, name = "")) }
    }

    private fun SongItem.toSongEntity() = SongEntity(
        id = id,
        title = title,
        duration = duration ?: -1,
        thumbnailUrl = thumbnail,
        albumId = album?.id,
        albumName = album?.name,
        explicit = explicit,
        isVideo = isVideo,
    )

    /**
     * The artist profiles of the content filter: one per artist of the artist whitelist (approved, listed,
     * verified and active; female as the row says).
     */
    suspend fun fetchArtistProfiles(): List<app.prefs.ArtistProfile> =
        database().filterItems().first().map {
            app.prefs.ArtistProfile(it.artistId, it.artistName, true, true, it.isFemale, true, true)
        }
}
