package app.tracking

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import app.artist.readPreference
import app.database.migration.AppDatabase
import app.prefs.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.AppLogger
import app.settings.PreferenceKeys
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicBoolean

object FavoritesSyncTask {
    private const val MAX_BATCH_SIZE = 100
    private const val PER_REQUEST_DELAY_MS = 3_000L

    val running = AtomicBoolean(false)
    val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Uploads the favorite and download events once, in batches. The number of events handled
     * so far is stored, so an interrupted run continues where it stopped.
     */
    suspend fun syncFavoritesAndDownloads(context: Context, databaseProvider: () -> AppDatabase) {
        val dataStore = context.getDataStore2()
        // The value returned here is used as the done flag; when it is true the sync is skipped
        // entirely.
        if (dataStore.readPreference(PreferenceKeys.FAVORITES_SYNC_DONE, false)) {
            return
        }

        // Waits 90 seconds before reading the database.
        delay(90_000)

        val database = databaseProvider()
        val favorites = database.dao.getFavorites()
        val completedDownloads = database.dao.getDownloads()
        val nowMs = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        val favoriteEvents = StringResources.buildEvents(zone, nowMs, favorites, "favorite")
        // Download events come before favorite events, so the stored offset counts through
        // downloads first.
        val events = StringResources.buildEvents(zone, nowMs, completedDownloads, "download") + favoriteEvents

        var accepted = 0
        var dropped = 0
        var offset = dataStore.readPreference(PreferenceKeys.FAVORITES_SYNC_OFFSET, 0L)
        // The stored offset is clamped to the list size, so a stale or negative value can't fail;
        // e.g. 250 events with offset 200 leave one batch of 50.
        events.drop(offset.coerceIn(0L, events.size.toLong()).toInt()).chunked(MAX_BATCH_SIZE).forEachIndexed { index, batch ->
            if (index > 0) {
                delay(PER_REQUEST_DELAY_MS)
            }

            // Any result other than success or rate limit ends the run without saving progress for
            // this batch, so it is sent again next time.
            when (EventUploader.post(batch)) {
                UploadResult.Success -> {
                    accepted += batch.size
                }
                RateLimited -> {
                    dropped += batch.size
                    AppLogger.d("Ellavan_Tracker") { "Tracker hit rate limit during favorites sync, dropped ${batch.size} lines" }
                }
                else -> return
            }
            // Rate-limited batches still advance the offset, so dropped lines are never retried.
            offset += batch.size
            dataStore.edit { it[PreferenceKeys.FAVORITES_SYNC_OFFSET] = offset }
        }

        dataStore.edit { it[PreferenceKeys.FAVORITES_SYNC_DONE] = true }
        AppLogger.d("Ellavan_Tracker") { "Finished favorites and downloads sync: $accepted accepted, $dropped dropped" }
    }
}
