package app.cast

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.talvito.ellavan.playback.ExoDownloadService

/**
 * `DownloadController.download(String)`, the form the code's download actions call (ItemNameCollector,
 * LoadPlaylistsCoroutine: an id, not a song): queues the stream of [songId] for download, keyed by the id; the
 * controller's data source resolves the id into the song's stream URL.
 */
@androidx.annotation.OptIn(UnstableApi::class)
fun DownloadController.download(songId: String) {
    val request = DownloadRequest.Builder(songId, Uri.parse(songId)).setCustomCacheKey(songId).build()
    DownloadService.sendAddDownload(context, ExoDownloadService::class.java, request, false)
}
