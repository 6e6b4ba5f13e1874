package com.talvito.ellavan

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The player sheet in the main window (PlayerComponents.PlayerScreen in SelectionContent's player box): a song played
 * through the player connection shows in the collapsed player, whose play/pause button pauses the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerSheetTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun thePlayerShowsThePlayingSongAndItsButtonPausesIt() {
        rule.waitForIdle()
        val activity = rule.activity
        val connection = activity.connection()!!
        // While a song plays the player polls its position every frame: the test steps the frames itself.
        rule.mainClock.autoAdvance = false
        // The song repeats: its short tone could end before the click, and a click on an ended song plays it again.
        rule.runOnUiThread {
            connection.player.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ONE
            connection.playQueue(ListQueue("Mix", TestAudio.items(TestAudio.songs(activity.cacheDir, "ps1"))))
        }
        runMainUntil(message = "the song playing") { connection.player.playWhenReady && connection.mediaMetadata.value?.id == "ps1" }
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("Song ps1").assertExists()
        rule.onNodeWithContentDescription(activity.getString(R.string.pause)).performClick()
        rule.mainClock.advanceTimeBy(100)
        runMainUntil(message = "paused") { !connection.player.playWhenReady }
    }
}
