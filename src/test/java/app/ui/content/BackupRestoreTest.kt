/*
 * Exercises the backup screen end to end inside MainActivity. A playlist row and a datastore flag
 * are seeded, and a deep link opens the screen. pick clicks a row and answers the document picker
 * with a file in the cache directory. The backup writes that file; the test then deletes the row
 * and clears the flag. Restoring from the same file must bring both back, which the test polls
 * through the datastore and the database.
 */
package app.ui.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.platform.app.InstrumentationRegistry
import app.artist.dataStore
import app.db.entities.PlaylistEntity
import app.settings.PreferenceKeys
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import androidx.compose.ui.test.ComposeTimeoutException
import java.io.File
import kotlin.concurrent.thread

/**
 * The backup screen (settings/backup_restore): "Back up" writes the library and the settings into the file the
 * document picker hands back; after the playlist is deleted and the setting changed, "Restore" from that file brings
 * both back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BackupRestoreTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    /**
     * Both order-0 rules are set up before the compose rule at order 1 starts MainActivity.
     */
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun backupThenRestoreBringsBackAPlaylistAndASetting() {
        rule.waitForIdle()
        val activity = rule.activity
        val database = activity.database
        val playlist = PlaylistEntity(id = "LPbackup", name = "Kept Mix")
        // The insert runs on a separate thread and is joined, so the row exists before the screen
        // opens.
        thread { database.insert(playlist) }.join()
        runBlocking { activity.dataStore.edit { it[PreferenceKeys.pureBlack] = true } }
        rule.waitForIdle()
        // The file's URI is the picker's answer both times, so the restore reads exactly what the
        // backup wrote.
        val file = Uri.fromFile(File(activity.cacheDir, "test.backup"))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://settings/backup_restore"))
        // The link reaches the running activity as a new intent, which opens the backup screen in
        // place.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link) }

        pick(activity.getString(R.string.action_backup), file)
        // A non-empty file is the sign that the backup has finished writing.
        rule.waitUntil(10_000) { File(activity.cacheDir, "test.backup").length() > 0 }
        rule.waitForIdle()
        // The playlist is deleted and the flag cleared, so only the restore can make the checks
        // below pass.
        thread { database.delete(playlist) }.join()
        runBlocking { activity.dataStore.edit { it[PreferenceKeys.pureBlack] = false } }

        pick(activity.getString(R.string.action_restore), file)
        rule.waitUntil(10_000) { runBlocking { activity.dataStore.data.first()[PreferenceKeys.pureBlack] } == true }
        // The playlist's name returns only once the restore has re-inserted the row with id
        // LPbackup.
        rule.waitUntil(10_000) { runBlocking { database.playlist("LPbackup").first()?.playlist?.name } == "Kept Mix" }
    }

    /** Clicks the row [text] and answers the document picker it starts with [file]. */
    private fun pick(text: String, file: Uri) {
        rule.onNodeWithText(text).performClick()
        val shadow = shadowOf(rule.activity)
        // This is captured by the polling lambda below, which keeps the first result-expecting
        // launch it sees.
        var started: ShadowActivity.IntentForResult? = null
        try {
            rule.waitUntil(10_000) { started = shadow.nextStartedActivityForResult; started != null }
        } catch (e: ComposeTimeoutException) {
            // The message lists any plain launch, to show when the row started an activity without
            // asking for a result.
            throw AssertionError("\"$text\" started no picker (started without a result: ${shadow.nextStartedActivity})", e)
        }
        // A RESULT_OK answer carrying the file's URI is delivered to the launch that asked for the
        // picker.
        rule.runOnUiThread { shadow.receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(file)) }
        rule.waitForIdle()
    }
}
