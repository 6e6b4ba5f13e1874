package app.ui.content

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.database.migration.AppDatabase
import app.viewmodels.AudioInputViewModel
import app.viewmodels.DaoOnlyDatabase
import content.ActivityContent
import launcher.ActivityContentInstaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recognition.MicrophoneFeed
import standin.server.StandInCatalog
import standin.server.StandInServerRule

/**
 * The recognition dialog as RecognizeMusicDialogActivity sets it (ActivityContentInstaller with
 * `ActivityContent(activity, 0)`), in a plain ComponentActivity whose view-model store already holds the
 * model (the activity's Hilt factory would build it with the app database): with the microphone allowed it
 * listens at once; a catalog song played into the AudioRecord shadow ends on the found song with its Play
 * action, the history has the entry, and Close finishes the activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecognitionDialogTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun tearDown() = MicrophoneFeed.stop()

    @Test
    fun dialogListensShowsTheFoundSongAndCloses() {
        MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.audio("paperMoons1")!!))
        val db = DaoOnlyDatabase()
        val activity = rule.activity
        rule.runOnUiThread {
            ViewModelProvider(activity, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioInputViewModel(AppDatabase(db)) as T
            })[AudioInputViewModel::class.java]
            ActivityContentInstaller.installContent(activity, j1.g_2(ActivityContent(activity, 0), true, 1918378802))
        }

        rule.waitUntil(timeoutMillis = 30_000) { rule.onAllNodesWithText("Paper Moons").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Nova Lantern").assertExists()
        rule.onNodeWithText("Play").assertExists()
        assertEquals(listOf("Paper Moons"), db.history.value.map { it.title })

        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertTrue(activity.isFinishing)
    }
}
