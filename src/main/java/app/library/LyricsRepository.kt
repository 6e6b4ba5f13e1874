package app.library

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.LruCache
import kotlinx.coroutines.Job
import lyrics.LyricsResult
import lyricsexceptions.LyricsNotFoundException
import lyricssources.LyricsSources

/**
 * The lyrics helper (DI index 13): asks the enabled [LyricsSources] in order and keeps the answers of the
 * lyrics menu's searches. [database] is the app database, opened lazily (kept for the callers that store
 * what [getLyrics] answers).
 */
class LyricsRepository(
    private val context: Context,
    val database: dagger.Lazy<*>,
    val sources: LyricsSources = LyricsSources(),
) {
    /** The lyrics menu's answers by `artists-title` key (spaces dropped). */
    val cache = LruCache<String, List<LyricsResult>>(MAX_CACHE_SIZE)

    /** The lyrics menu's search in flight (a new search cancels it). */
    @Volatile
    var currentJob: Job? = null

    val networkMonitor = NetworkMonitor(context)

    class NetworkMonitor(private val context: Context) {
        fun isAvailable(): Boolean {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return true
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    /** The first lyrics an enabled source has for the song, else [LYRICS_NOT_FOUND]. */
    suspend fun getLyrics(id: String, title: String, artists: String, duration: Int, album: String? = null): String {
        for (provider in sources.providers) {
            if (!provider.isEnabled(context)) continue
            val result = provider.getLyrics(id, title, artists, duration, album)
            result.onSuccess { return it }
            val error = result.exceptionOrNull()
            if (error !is LyricsNotFoundException) android.util.Log.w(TAG, "${provider.name}: ${error?.message}")
        }
        return LYRICS_NOT_FOUND
    }

    /** Every answer of every enabled source, handed to [onResult] as it comes and kept under [cacheKey]. */
    suspend fun fetchLyrics(
        cacheKey: String,
        results: MutableList<LyricsResult>,
        mediaId: String,
        title: String,
        artists: String,
        duration: Int,
        onResult: (LyricsResult) -> Unit,
    ) {
        for (provider in sources.providers) {
            if (!provider.isEnabled(context)) continue
            runCatching {
                provider.getAllLyrics(mediaId, title, artists, duration) { lyrics ->
                    val result = LyricsResult(provider.name, lyrics)
                    results += result
                    onResult(result)
                }
            }
        }
        cache.put(cacheKey, results.toList())
    }

    companion object {
        const val LYRICS_NOT_FOUND = "LYRICS_NOT_FOUND"
        private const val MAX_CACHE_SIZE = 3
        private const val TAG = "Lyrics"
    }
}
