package app.cast

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.ExoDownloadService
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient

/**
 * Offline songs: media3's [DownloadManager] writing into the download cache (filesDir/download, the
 * cache the player reads first), keyed by song id. Requests go through [ExoDownloadService], which
 * keeps the process in the foreground while they run. [downloads] follows every download's state.
 *
 * The component builds one (provider index 9) with the app database (lazily), the ExoPlayer database
 * provider, both caches and the lyrics store.
 */
@androidx.annotation.OptIn(UnstableApi::class)
class DownloadController(
    val context: Context,
    val database: dagger.Lazy<*>,
    val databaseProvider: DatabaseProvider,
    val downloadCache: SimpleCache,
    val playerCache: SimpleCache,
    val lyricsStore: Any?,
) {
    /** Reads a song's stream through the player cache (what was played is not fetched again). */
    val dataSourceFactory: DataSource.Factory = ResolvingDataSource.Factory(
        CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, OkHttpDataSource.Factory(OkHttpClient())))
            .setCacheWriteDataSinkFactory(null),
    ) { spec ->
        if (spec.uri.scheme != null) return@Factory spec
        val id = spec.key ?: spec.uri.toString()
        val url = CaptionTrackInjector.streamUrls[id]?.first ?: throw IOException("No stream for $id")
        spec.buildUpon().setUri(Uri.parse(url)).setKey(id).build()
    }

    val manager: DownloadManager =
        DownloadManager(context, databaseProvider, downloadCache, dataSourceFactory, Executors.newFixedThreadPool(2))
            .apply { maxParallelDownloads = 2 }

    private val state = MutableStateFlow<Map<String, Download>>(emptyMap())

    /** Every known download by song id. */
    val downloads: StateFlow<Map<String, Download>> get() = state

    init {
        val known = LinkedHashMap<String, Download>()
        manager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) known[cursor.download.request.id] = cursor.download
        }
        state.value = known
        manager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                state.value = state.value + (download.request.id to download)
            }

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                state.value = state.value - download.request.id
            }
        })
    }

    /** The download of [songId] as it changes (null: none). */
    fun downloadState(songId: String): Flow<Download?> = state.map { it[songId] }.distinctUntilChanged()

    /** The request for [song]: its stream (its own URL, or the id the resolver turns into one), keyed by its id. */
    fun requestFor(song: MediaMetadata): DownloadRequest =
        DownloadRequest.Builder(song.id, Uri.parse(song.contentUrl ?: song.id))
            .setCustomCacheKey(song.id)
            .setData(song.title.toByteArray())
            .build()

    /** Queues [song] for download through the download service. */
    fun download(song: MediaMetadata) = queue(requestFor(song))

    /**
     * The form the code's download actions call (ItemNameCollector, LoadPlaylistsCoroutine, DownloadItemJob: an id,
     * not a song): the stream of [songId], keyed by the id, which the resolver turns into the song's stream URL.
     */
    fun download(songId: String) = queue(DownloadRequest.Builder(songId, Uri.parse(songId)).setCustomCacheKey(songId).build())

    private fun queue(request: DownloadRequest) {
        DownloadService.sendAddDownload(context, ExoDownloadService::class.java, request, false)
    }

    fun removeDownload(songId: String) {
        DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, songId, false)
    }

    /** Stops a running download and drops what it fetched. */
    fun cancel(songId: String) = removeDownload(songId)

    /** Whether [songId] is downloaded completely. */
    fun isDownloaded(songId: String): Boolean = state.value[songId]?.state == Download.STATE_COMPLETED

    /** The list download actions' (app.actions.ItemActionRunner) name for [removeDownload]. */
    fun remove(songId: String) = removeDownload(songId)

    companion object {
        /** Downloads the library song [song] (the list download actions call it so). */
        @JvmStatic
        fun download(controller: DownloadController, song: app.db.entities.SongItem) =
            controller.download(app.mapping.SongMapper.toMediaMetadata(song))
    }
}
