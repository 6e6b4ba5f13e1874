package app.ui.content

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistWhitelistEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.runMainUntil
import com.talvito.ellavan.ui.screens.recognition.RecognizeMusicDialogActivity
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recognition.MicrophoneFeed
import standin.server.StandInCatalog
import standin.server.StandInServerRule

/**
 * The music recognizer as a user reaches it: the home's microphone button starts RecognizeMusicDialogActivity,
 * which Robolectric starts as Android does (its view model from the app's Hilt graph), with the microphone allowed
 * and a sound playing into the AudioRecord shadow. A tone of no catalog song ends on the no-match text and Close
 * finishes the window; a catalog song shows with its Play action, the app's recognition history holds it, and Play
 * hands its link to MainActivity, which plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecognitionDialogTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = MicrophoneFeed.stop()

    @Test
    fun homeButtonRecognizesASongThatPlaysAndIsKeptInHistory() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // Links play only whitelisted artists' songs: the recognized song's artist is on the list.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCnovaLanternStandIn0001", "Nova Lantern", source = "test")))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var main: MainActivity? = null
            scenario.onActivity { main = it }
            // A tone of no catalog song: no match; Close finishes the window.
            val tones = StandInCatalog.allPlayables().map { it.toneHz }
            val hz = generateSequence(300.0) { it + 7.0 }.first { f -> tones.none { abs(it - f) < 25.0 } }
            MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.wav(hz, 4)))
            openRecognizer(app, main!!).use { noMatchDialog ->
                val noMatch = app.getString(R.string.recognize_music_no_match)
                rule.waitUntil(30_000) { rule.onAllNodesWithText(noMatch).fetchSemanticsNodes().isNotEmpty() }
                rule.onNode(hasText(app.getString(R.string.recognize_music_close)) and hasClickAction()).performClick()
                rule.waitForIdle()
                noMatchDialog.onActivity { assertTrue(it.isFinishing) }
            }

            // The recognizer asks at most once a second of real time and waits out the rest on the main looper, whose
            // clock Robolectric holds: a real second passes first.
            Thread.sleep(1_000)
            MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.audio("paperMoons1")!!))
            val dialog = openRecognizer(app, main!!)
            // The home behind lists catalog songs too: the dialog's are those beside its Play button.
            val play = hasText(app.getString(R.string.recognize_music_play)) and hasClickAction()
            rule.waitUntil(30_000) { rule.onAllNodes(play).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasText("Paper Moons") and hasAnyAncestor(hasAnyDescendant(play))).assertExists()
            rule.onNode(hasText("Nova Lantern") and hasAnyAncestor(hasAnyDescendant(play))).assertExists()
            var history: List<String>? = null
            thread { history = runBlocking { database.recognitionHistory().first() }.map { it.title } }.join()
            assertEquals(listOf("Paper Moons"), history)

            rule.onNode(play).performClick()
            rule.waitForIdle()
            var link: Intent? = null
            dialog.onActivity { link = shadowOf(it).nextStartedActivity; assertTrue(it.isFinishing) }
            assertEquals("https://music.youtube.com/watch?v=paperMoons1", link?.dataString)
            // The link's package is the app's: Android hands it to the running singleTask MainActivity.
            assertEquals(app.packageName, link?.`package`)
            dialog.close()
            rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link) }
            runMainUntil(30_000, "the recognized song playing", { "now ${main?.connection()?.mediaMetadata?.value?.id}" }) {
                main?.connection()?.mediaMetadata?.value?.id == "paperMoons1"
            }
        }
    }

    /** Clicks the home's microphone button and starts the activity it asked for. */
    private fun openRecognizer(app: App, main: MainActivity): ActivityScenario<RecognizeMusicDialogActivity> {
        val button = app.getString(R.string.recognize_music)
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription(button).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(button).performClick()
        rule.waitForIdle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(RecognizeMusicDialogActivity::class.java.name, started.component?.className)
        return ActivityScenario.launch(started)
    }
}
