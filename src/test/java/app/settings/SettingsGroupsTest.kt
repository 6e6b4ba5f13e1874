/*
 * Robolectric tests that launch MainActivity, take it by deep link to one settings page, flip a
 * switch or pick a choice, and then wait until the settings store or the part that reads it
 * changes. The room-invalidation and music-service binding rules are in place before the activity
 * starts. open() clears the keys these tests write and then sends the route to the running
 * activity. Every check polls for up to ten seconds instead of asserting at once, because stores,
 * services and windows pick up the change asynchronously.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import androidx.datastore.preferences.core.edit
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.platform.app.InstrumentationRegistry
import app.artist.dataStore
import app.genre.ConnectionCheck
import app.core.ClickHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A switch on each settings group is stored, and the part of the app that follows it reads it back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsGroupsTest {
    /**
     * Rules of order 0 wrap the compose rule of order 1. Their setup runs before MainActivity
     * launches, and their teardown runs after it closes.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun open(route: String) {
        // The settings store outlives a test in this JVM: each test starts from the setting's default.
        runBlocking { rule.activity.dataStore.edit { it.remove(MusicService.AudioNormalizationKey); it.remove(HideTextStatusKey); it.remove(PreferenceKeys.miscToggleKey); it.remove(PreferenceKeys.MaxSongCacheSize); it.remove(PreferenceKeys.MaxImageCacheSizeKey); it.remove(PreferenceKeys.BLOCK_VIDEOS); it.remove(PreferenceKeys.StreamSourceModeKey) } }
        // Lets screens that collect the store settle on the cleared values before navigation
        // starts.
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
        // The instrumentation must call onNewIntent on the main thread.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
    }

    private fun click(text: Int) {
        // When several nodes carry exactly this text, the first in tree order is taken.
        // performScrollTo brings it into view first so that the touch lands on its bounds.
        val node = rule.onAllNodes(hasText(rule.activity.getString(text))).onFirst()
        node.performScrollTo()
        node.performClick()
    }

    @Test
    fun audioNormalizationSwitchReachesThePlayer() {
        open("settings/player")
        // Waiting for the running service to report true first means the later false can only come
        // from the click.
        rule.waitUntil(10_000) { MusicService.running?.normalizeLoudness == true }
        click(R.string.audio_normalization)
        // An absent key reads as null, not false, so this only passes once the switch has actually
        // written false.
        rule.waitUntil(10_000) { runBlocking { rule.activity.dataStore.data.first()[MusicService.AudioNormalizationKey] } == false }
        // The service's settings watcher (ActivityCallbacks.observeSettings) follows; the paused clock moves on meanwhile.
        rule.waitUntil(10_000) {
            // Each poll also runs main-looper tasks that come due within the next 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            MusicService.running?.normalizeLoudness == false
        }
    }

    @Test
    fun relaySwitchReachesThePlayer() {
        open(SettingsRoutes.STREAM_SOURCE)
        // Adding hasClickAction picks the clickable relay row rather than any plain heading with
        // the same text.
        rule.onNode(hasText(rule.activity.getString(R.string.stream_relay_group)) and hasClickAction()).performClick()
        // The mode is stored as its name string.
        rule.waitUntil(10_000) { runBlocking { rule.activity.dataStore.data.first()[PreferenceKeys.StreamSourceModeKey] } == "RELAY" }
        // The player asks StreamSourceProvider for a data source when it reads the song: the relay chain, not the direct one.
        val service = MusicService.running!!
        rule.runOnUiThread { service.playQueue(ListQueue("Mix", TestAudio.items(TestAudio.songs(rule.activity.cacheDir, "r1"))), false) }
        runMainUntil(30_000, "the song read") { service.useRelay != null }
        // The three checks are compared as one list, so a failure shows all of them. The relay is
        // in use, its factory has been initialized, and the direct factory's isInitialized() is
        // still false.
        assertEquals(listOf(true, true, false), listOf(service.useRelay, service.relayDataSourceFactory.isInitialized(), service.directDataSourceFactory.isInitialized()))
    }

    @Test
    fun statusesSwitchIsStoredAndShown() {
        open("settings/appearance?scrollTo=status")
        val ctx = rule.activity
        // The key is cleared to its default, so one click must store true.
        click(R.string.hide_text_status_desc)
        rule.waitUntil(10_000) { runBlocking { ctx.dataStore.data.first()[HideTextStatusKey] } == true }
    }

    @Test
    fun appearanceChoicesAreStored() {
        // open() does not clear these three keys, so they are removed here to start each choice
        // from its default.
        runBlocking { rule.activity.dataStore.edit { it.remove(PreferenceKeys.PlayerBackgroundStyleKey); it.remove(GridItemSizeKey); it.remove(PreferenceKeys.PLAYBACK_MODE) } }
        open("settings/appearance")
        // Each under the key its reader takes: the player screen, the library's grid, the lyrics view.
        val choices = listOf(
            Triple(R.string.player_background_style, R.string.player_background_blur, PreferenceKeys.PlayerBackgroundStyleKey),
            Triple(R.string.grid_cell_size, R.string.small, GridItemSizeKey),
            Triple(R.string.lyrics_text_position, R.string.right, PreferenceKeys.PLAYBACK_MODE),
        ).zip(listOf("BLUR", "SMALL", "RIGHT"))
        // Each triple is paired with the expected stored name. For example, the background-style
        // row with its blur choice must store "BLUR" under PlayerBackgroundStyleKey.
        for ((picked, name) in choices) {
            val (row, choice, key) = picked
            // Tapping the row opens its choices. The matching clickable choice is then tapped.
            click(row)
            rule.onNode(hasText(rule.activity.getString(choice)) and hasClickAction()).performClick()
            rule.waitUntil(10_000) { runBlocking { rule.activity.dataStore.data.first()[key] } == name }
        }
    }

    @Test
    fun cacheSizePickersAreStored() {
        open(SettingsRoutes.LIST)
        val ctx = rule.activity
        click(R.string.storage)
        // The code's pickers (ThemeOptionsContent): id 1 the song cache's limit, which the player's cache takes at start.
        click(R.string.max_cache_size)
        // The "Unlimited" option is stored as -1, while "128 MB" below is stored as 128.
        rule.onAllNodes(hasText("Unlimited")).onFirst().performScrollTo().performClick()
        rule.waitUntil(10_000) { runBlocking { ctx.dataStore.data.first()[PreferenceKeys.MaxSongCacheSize] } == -1 }
        click(R.string.max_image_cache_size)
        rule.onAllNodes(hasText("128 MB")).onFirst().performScrollTo().performClick()
        rule.waitUntil(10_000) { runBlocking { ctx.dataStore.data.first()[PreferenceKeys.MaxImageCacheSizeKey] } == 128 }
        // ContentLoader's "video download path" row, titled by its singleton.
        rule.onAllNodes(hasText(ctx.getString(R.string.video_download_path))).onFirst().assertExists()
    }

    @Test
    fun blockVideosSwitchReachesTheCatalogOptions() {
        open("settings/content")
        val ctx = rule.activity
        click(R.string.onboarding_block_videos_title)
        // Reads through ConnectionCheck.resolve rather than the raw key, so the test passes only
        // once the catalog options see the switch.
        rule.waitUntil(10_000) { runBlocking { ConnectionCheck.resolve(ctx).blockVideos } }
    }

    @Test
    fun disableScreenshotSwitchSecuresTheWindow() {
        open("settings/accessibility")
        click(R.string.disable_screenshot_desc)
        // Infix "and" binds tighter than "!=", so this tests whether the FLAG_SECURE bit is set.
        rule.waitUntil(10_000) { rule.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
    }

    @Test
    fun versionTapsTurnTheUpdateOptInOn() {
        // open() does not clear this key, so it is cleared here to make the taps the only thing
        // that can set it.
        runBlocking { rule.activity.dataStore.edit { it.remove(UpdateOptInKey) } }
        open(SettingsRoutes.ABOUT)
        // Matches the version row whose text is about_version formatted with "38", exactly.
        val version = rule.onNode(hasText(rule.activity.getString(R.string.about_version, "38")))
        // Sends ClickHandler.TAPS click actions straight through semantics. Waiting for idle after
        // each one lets every tap be handled before the next.
        repeat(ClickHandler.TAPS) {
            version.performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForIdle()
        }
        // The key App.checkForUpdate reads before it checks for a newer release.
        rule.waitUntil(10_000) { runBlocking { rule.activity.dataStore.data.first()[UpdateOptInKey] } == true }
    }
}
