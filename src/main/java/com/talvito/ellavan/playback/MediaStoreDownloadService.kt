package com.talvito.ellavan.playback

import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.cast.InjectedService
import app.database.migration.AppDatabase
import app.library.LyricsRepository
import app.paging.MediaMetadata
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * "Download to device": exports queued songs, once they are in the download cache, into the shared
 * music collection ([MediaStoreExporter]), then stops. Its fields are set by [InjectedService].
 */
class MediaStoreDownloadService : InjectedService() {
    lateinit var lyricsStore: LyricsRepository
    lateinit var database: AppDatabase

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            // The download cache of the component (provider index 11).
            val cache = (generatedComponent() as app.core4.ServiceComponentImpl).component.downloadCacheProvider.get()
                as? androidx.media3.datasource.cache.SimpleCache
            while (true) {
                val (song, mimeType) = pending.poll() ?: break
                if (cache != null) MediaStoreExporter.export(this@MediaStoreDownloadService, cache, song, mimeType)
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** Songs waiting for export, with their stream MIME type. */
        val pending = ConcurrentLinkedQueue<Pair<MediaMetadata, String>>()

        fun enqueue(context: Context, song: MediaMetadata, mimeType: String) {
            pending.add(song to mimeType)
            ensureServiceRunning(context)
        }

        @JvmStatic
        fun ensureServiceRunning(context: Context) {
            runCatching { context.startForegroundService(Intent(context, MediaStoreDownloadService::class.java)) }
        }
    }
}
