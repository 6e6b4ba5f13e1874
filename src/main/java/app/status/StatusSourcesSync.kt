package app.status

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.errors.ErrorReporter
import app.settings.PreferenceKeys
import com.talvito.ellavan.net.NetConfig
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.StatusSourcesParser

/**
 * The writer of the status-sources configuration (missing from the code, which only restores it at start,
 * [app.core4.RestoreSyncTimestamp]): fetches it from [URL] in its stored form ([StatusSourcesParser]) and, when it is
 * newer than the one in [StatusCache] or the cache has none, stores it (`statusSourcesConfig`, with the time of this
 * sync as `statusSyncTimestamp`) and puts it in the cache. A failed fetch changes nothing. Run at start once the
 * stored one is restored, and by the feed while it has none.
 */
object StatusSourcesSync {
    const val URL = "https://status.example/status-sources"

    /** Syncs the configuration; returns the one in the cache afterwards. */
    suspend fun sync(context: Context): StatusSourcesConfig? {
        val text = runCatching {
            withContext(Dispatchers.IO) {
                val conn = URL(NetConfig.url(URL)).openConnection()
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                conn.getInputStream().use { it.reader().readText() }
            }
        }.onFailure { ErrorReporter.report("status sources not synced", it) }.getOrNull()
        val config = StatusSourcesParser.parse(text) ?: return StatusCache.current
        if (config.updatedAt > (StatusCache.current?.updatedAt ?: Long.MIN_VALUE)) {
            context.dataStore.edit {
                it[PreferenceKeys.STATUS_SOURCES_CONFIG] = text!!
                it[PreferenceKeys.STATUS_SYNC_TIMESTAMP] = System.currentTimeMillis()
            }
            StatusCache.update(config)
        }
        return StatusCache.current
    }
}
