/*
 * Prepares the uploader only until its ready signal completes, and any later call returns at once.
 * The event file and install id are set before that signal completes. A flush is then scheduled
 * for one minute later when f() on the event file is above zero.
 */
package app.tracking

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.media3.session.f3_2
import app.artist.dataStore
import app.artist.readPreference
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import app.settings.PreferenceKeys

/**
 * Opens the event file, loads or creates the install id and marks the
 * uploader as ready.
 */
class TrackerInitializer(val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (EventUploader.ready.isCompleted) {
            return
        }
        val appContext = context
        EventUploader.eventFile = f3_2(File(appContext.filesDir, "tracking/events.jsonl"))
        val installId = runCatching {
            val stored = appContext.dataStore.readPreference(PreferenceKeys.trackingInstallId, "")
            // A stored id is reused only if it is a lowercase hyphenated UUID. Anything else is
            // replaced with a new one, which is saved.
            if (Regex("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$").matches(stored)) {
                stored
            } else {
                val generated = UUID.randomUUID().toString()
                appContext.dataStore.edit { it[PreferenceKeys.trackingInstallId] = generated }
                generated
            }
        }.getOrElse { UUID.randomUUID().toString() }
        EventUploader.installId = installId
        EventUploader.ready.complete(Unit)
        if ((EventUploader.eventFile?.f() ?: 0) > 0) {
            EventUploader.scheduleFlush(60000L)
        }
    }
}
