package com.talvito.ellavan

import kotlinx.coroutines.flow.first
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.isRoot
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import java.nio.ByteBuffer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import app.db.entities.ArtistWhitelistEntity
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import standin.server.StandInServerRule

/**
 * The main window under Robolectric: MainActivity starts (under the plain Application while App is not in
 * the build; the content installed by ActivityContentInstaller), reaches RESUMED and shows the top bar and the bottom tabs of the
 * default list (home, search, library) whose screens are in the graph (the library screen is still in src/pending);
 * a tab click navigates to that tab's route; a song link (the stand-in server's) plays through the player connection
 * that MainActivity binds (MusicServiceBindingRule hands Robolectric the real service). Also leaves a screenshot of the window and
 * the list of texts it shows (target/mainactivity.png, target/mainactivity-texts.txt), which README's start
 * command prints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    // The home tab opens the app's database, whose invalidation service Robolectric must be handed first.
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    // Song links fetch their queue from the catalog: the stand-in server answers.
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    // The home's thumbnails decode on the image loader's threads: the native graphics runtime's JNI references to the
    // java.nio buffer classes are made here first, on the test's thread (made first from a decoding thread, the class
    // lookup fails and aborts the JVM).
    @get:Rule(order = 0)
    val nioReferencesOnTestThread = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun resumesAndShowsTheBottomTabs() {
        rule.waitForIdle()
        assertEquals(Lifecycle.State.RESUMED, rule.activity.lifecycle.currentState)
        val ctx = rule.activity
        rule.onNodeWithText(ctx.getString(R.string.home)).assertExists()
        rule.onNodeWithText(ctx.getString(R.string.app_name)).assertExists()
        rule.onNodeWithText(ctx.getString(R.string.search)).assertExists()
        // The bottom bar marks the tab of the current route: the start route is "home".
        rule.onNodeWithText(ctx.getString(R.string.home)).assertIsSelected()
    }

    @Test
    fun tabClickChangesTheRoute() {
        rule.waitForIdle()
        rule.onNodeWithText(rule.activity.getString(R.string.search)).performClick()
        rule.waitForIdle()
        // Selection follows the back stack's current route, so the search tab is selected once "search" is (the search
        // bar's placeholder shows the same word: the tab is the selectable one).
        rule.onNode(hasText(rule.activity.getString(R.string.search)) and isSelectable()).assertIsSelected()
        rule.onNodeWithText(rule.activity.getString(R.string.home)).assertIsNotSelected()
    }

    @Test
    fun viewIntentIsRoutedByHandleIntent() {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://search"))
        // A new intent reaches the tree's IntentHandler, which hands it to MainActivity.handleIntent.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
        rule.onNode(hasText(rule.activity.getString(R.string.search)) and isSelectable()).assertIsSelected()
        rule.onNodeWithText(rule.activity.getString(R.string.home)).assertIsNotSelected()
    }

    @Test
    fun songLinkStartsItsQueueThroughThePlayerConnection() {
        rule.waitForIdle()
        val activity = rule.activity
        // The window's start sync stores the stand-in store's whitelist first (the row added here is not on it).
        rule.waitUntil(30_000) { runBlocking(Dispatchers.IO) { activity.database.filterItems().first().isNotEmpty() } }
        // Links play only whitelisted artists' songs: the song's artist is on the list.
        runBlocking(Dispatchers.IO) {
            activity.database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards", source = "test")))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://music.youtube.com/watch?v=orchardRd01"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link) }
        runMainUntil(message = "the link's song playing", state = { "now ${activity.connection()?.mediaMetadata?.value?.id}" }) {
            activity.connection()?.mediaMetadata?.value?.id == "orchardRd01"
        }
        assertEquals("Orchard Road", activity.connection()?.mediaMetadata?.value?.title)
    }

    @Test
    fun screenshotAndTexts() {
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val dir = File(System.getProperty("shot.dir", "target"))
        val shot = File(dir, "mainactivity.png")
        shot.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = rule.onAllNodes(isRoot().not().or(isRoot()), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .distinct()
        File(dir, "mainactivity-texts.txt").writeText(texts.joinToString("\n") + "\n")
        println("screenshot: ${shot.absolutePath} ${bmp.width}x${bmp.height}")
        println("texts: $texts")
    }
}
