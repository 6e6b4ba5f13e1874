/*
 * Backfills stored play history once, reading database rows in batches between a saved cursor and
 * a fixed target id. The target, the cursor and a done flag live in the preference data store, so
 * an interrupted run resumes from the last saved row. Each row becomes a play_backfill JSON line
 * or is dropped.
 */
package app.tracking

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.database.migration.AppDatabase
import app.artist.dataStore
import app.artist.readPreference
import java.time.ZoneId
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.Logger
import app.settings.PreferenceKeys

object EventFlusher {

    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Uploads the locally stored play history in batches, remembering the last
     * uploaded row so an interrupted backfill resumes where it stopped.
     */
    suspend fun flush(context: Context, database: () -> AppDatabase) {
        // Once this flag is set, later calls return without opening the database.
        if (context.dataStore.readPreference(PreferenceKeys.backfillDone, false)) {
            return
        }
        val db = database()
        var targetId = context.dataStore.readPreference(PreferenceKeys.backfillTargetId, 0L)
        // Zero means no target was saved yet, so the target is pinned to the current highest event
        // id and stored as the fixed upper bound.
        if (targetId == 0L) {
            targetId = db.dao.maxEventId()
            // An empty table finishes the backfill without uploading anything.
            if (targetId == 0L) {
                context.dataStore.edit { it[PreferenceKeys.backfillDone] = true }
                return
            }
            context.dataStore.edit { it[PreferenceKeys.backfillTargetId] = targetId }
        }
        delay(45000L)
        var cursor = context.dataStore.readPreference(PreferenceKeys.backfillCursor, 0L)
        val zone = ZoneId.systemDefault()
        var uploaded = 0
        var rejected = 0

        while (true) {
            val rows = db.dao.eventsInRange(cursor, targetId)
            val now = System.currentTimeMillis()
            val batch = if (rows.isEmpty()) {
                null
            } else {
                val events = ArrayList<String>()
                for (row in rows) {
                    val songId = row.songId
                    val playedAt = row.timestamp.atZone(zone).toInstant().toEpochMilli()
                    val playTime = row.playTime
                    // The condition sets secs to the whole seconds of playTime. For example, 2500
                    // ms gives 2 and passes, while 900 ms gives 0 and drops the row.
                    var secs = 0
                    // Accept plays at most five minutes in the future and three years in the past.
                    val json = if (songId.isNotEmpty() && (playTime / 1000L).toInt().also { secs = it } > 0 &&
                        playedAt <= now + 300000L &&
                        playedAt >= now - 94608000000L
                    ) {
                        buildJsonObject {
                            put("type", "play_backfill")
                            put("t", playedAt)
                            put("videoId", songId)
                            put("secs", secs)
                        }.toString()
                    } else {
                        null
                    }
                    if (json != null) {
                        events.add(json)
                    }
                }
                // The batch keeps the last row's id even when every row was dropped, so the cursor
                // still moves past those rows.
                BackfillBatch(events, rows.last().id)
            }

            if (batch == null) {
                context.dataStore.edit { it[PreferenceKeys.backfillDone] = true }
                Logger.tag("Ellavan_Tracker")
                return
            }

            if (batch.events.isNotEmpty()) {
                // Success and permanent rejection both move on. Any other result returns without
                // saving the cursor, so the same rows are read again on the next call.
                when (EventUploader.post(batch.events)) {
                    UploadResult.Success -> uploaded += batch.events.size
                    UploadResult.PermanentFailure -> {
                        rejected += batch.events.size
                        Logger.tag("Ellavan_Tracker")
                        batch.events.size
                    }
                    else -> return
                }
            }

            // The cursor is saved only after the upload, so a stop between the two re-sends that
            // batch instead of skipping it.
            cursor = batch.lastId
            context.dataStore.edit { it[PreferenceKeys.backfillCursor] = cursor }
            if (batch.events.isNotEmpty()) {
                // Batches that sent nothing continue with no pause.
                delay(3000L)
            }
        }
    }
}
