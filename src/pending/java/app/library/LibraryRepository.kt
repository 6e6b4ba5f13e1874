package app.library

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import java.util.concurrent.Executors

/**
 * Owner of the song downloads: media3's DownloadManager writing into the download cache, beside
 * the player cache, with the lyrics store to save lyrics along with a download. The manager is
 * made on first use. (MainActivity receives it as app.cast.DownloadController, the download
 * actions' name for it.)
 */
class LibraryRepository(
    val context: Context,
    val database: dagger.Lazy<*>,
    val databaseProvider: DatabaseProvider,
    val downloadCache: SimpleCache,
    val playerCache: SimpleCache,
    val lyricsRepository: LyricsRepository,
) {
    val downloadManager: DownloadManager by lazy {
        DownloadManager(
            context,
            databaseProvider,
            downloadCache,
            DefaultHttpDataSource.Factory(),
            Executors.newFixedThreadPool(2),
        ).apply { maxParallelDownloads = 2 }
    }
}
