/*
 * Queues song downloads and resolves storage targets. DownloadTrackJob skips songs already
 * downloading or completed and stores an optional URL. It then places a copy marked isDownloaded
 * into the downloader queue and resumes the downloader. resolveAndDownload runs a query block,
 * reads the song back from the database and hands it to the download controller. resolveStorage
 * finds the storage target on the IO dispatcher and publishes it through three states.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.artist.StorageTarget
import app.cast.DownloadController
import app.cast.DownloadManager
import app.cast.DownloadState
import app.cast.DownloadState2
import app.cast.PlayerViewModel
import app.log.EventLog
import app.paging.MediaMetadata
import app.db.entities.SongEntity
import app.database.migration.AppDatabase
import com.talvito.ellavan.playback.MediaStoreDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

suspend fun DownloadTrackJob(
    downloader: DownloadManager,
    track: SongEntity,
    queueFront: Boolean,
    initialUrl: String?
) {
    MediaStoreDownloadService.ensureServiceRunning(downloader.context)
    val current = downloader.downloadStates.value[track.song.id]
    // A missing entry or any other status lets the song be queued again.
    if (current?.status == DownloadState.DOWNLOADING || current?.status == DownloadState.COMPLETED) return

    if (queueFront) {
        EventLog.pendingLog("download", track.song.id)
    }
    if (initialUrl != null) {
        downloader.extras[track.song.id] = initialUrl
    }

    // The queued copy is flagged isDownloaded before any download has run.
    val queuedTrack = track.copy(song = track.song.copy(isDownloaded = true))
    downloader.enqueue(queuedTrack)
    // The lock keeps the remove, the add and the QUEUED update together. Without the remove, a
    // second call for the same song would leave two queue entries.
    synchronized(downloader.queue) {
        // Replace any earlier queue entry for the same song
        downloader.queue.removeAll { it.song.id == track.song.id }
        downloader.queue.add(queuedTrack)

        downloader.updateState(
            track.song.id,
            DownloadState2(track.song.id, DownloadState.QUEUED)
        )
    }
    downloader.resume()
}

suspend fun resolveAndDownload(
    database: AppDatabase,
    mediaItem: MediaMetadata,
    queueFront: Boolean,
    downloadController: DownloadController,
    playerViewModel: PlayerViewModel
) {
    database.show(SongQueryBlock(mediaItem))

    val track = database.dao.songById(mediaItem.id)
        .first()

    // When no row exists for the id, nothing is downloaded.
    if (track != null) {
        if (queueFront) {
            val trackId = track.song.id
            val prefs = playerViewModel.controller.downloadSettings()
            // A per-song override wins over the general mode, and the name "auto" becomes null.
            // For example, with no override and mode "auto", the call is
            // downloadWithQuality(track, null).
            val qualityName = prefs.overrides[trackId] ?: prefs.mode
            val normalizedOverride = if (qualityName != "auto") qualityName else null
            downloadController.downloadWithQuality(track, normalizedOverride)
        } else {
            downloadController.download(track)
        }
    }
}

suspend fun resolveStorage(
    useSaf: Boolean,
    target: MutableState<StorageTarget?>,
    isLoading: MutableState<Boolean>,
    flag: MutableState<Boolean>
) {
    // After the IO work, target is set first, so it is in place before isLoading turns false and
    // flag turns true.
    val resolved = withContext(Dispatchers.IO) { ResolveStorageTarget(useSaf) }
    target.value = resolved
    isLoading.value = false
    flag.value = true
}
