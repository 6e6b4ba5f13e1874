package com.talvito.ellavan.playback

import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.artist.StreamResolver
import app.artist.getDataStore2
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.YouTubeQueue
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/** Skip-silence, loudness normalisation and audio focus: how the service shapes its output. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class AudioOptionsTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()
    private var controller: ServiceController<MusicService>? = null

    @After
    fun tearDown() {
        controller?.let(::releaseService)
    }

    /**
     * Like runMainUntil, but moves the paused clock so ExoPlayer's scheduled work comes due; the deadline is wall-clock
     * time, 30 s for a machine loaded by the suite's other fork.
     */
    private fun advanceUntil(message: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun skipSilenceFromTheSettingsAndLoudnessOfTheResolvedStream() {
        // This test's own stand-in server: no URL resolved against an earlier one is reused.
        StreamResolver.invalidate("orchardRd01")
        runBlocking { getDataStore2(app).edit { it[MusicService.SkipSilenceKey] = true } }
        controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller!!.get()
        val player = service.player
        assertTrue(player.skipSilenceEnabled)

        // The stand-in's player answer gives the song a loudness of -6.5 dB: normalisation (on by
        // default) turns it up by 6.5 dB once the stream is resolved.
        service.playQueue(YouTubeQueue(WatchEndpoint(videoId = "orchardRd01"), null, null, "radio"))
        advanceUntil("ready") { player.playbackState == Player.STATE_READY }
        assertEquals(-6.5, service.loudnessDb["orchardRd01"]!!, 0.0)
        advanceUntil("enhancer") { service.loudnessEnhancer != null }
        // Still the first song: its own loudness, not the next song's transition, set the gain.
        assertEquals("orchardRd01", player.currentMediaItem?.mediaId)
        val enhancer = service.audioEffect as LoudnessEnhancer
        assertTrue(enhancer.enabled)
        assertEquals(650f, enhancer.targetGain, 0.5f)

        // Switched off in the settings, the running service follows (ActivityCallbacks.observeSettings).
        runBlocking { getDataStore2(app).edit { it[MusicService.SkipSilenceKey] = false; it[MusicService.AudioNormalizationKey] = false } }
        advanceUntil("settings re-read") { !player.skipSilenceEnabled }
        assertFalse(enhancer.enabled)
    }

    @Test
    fun audioFocusLossPausesOrDucksAndGainResumes() {
        controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller!!.get()
        val player = service.player
        service.playQueue(ListQueue("Focus", TestAudio.items(TestAudio.songs(app.cacheDir, "f1"))))
        // The short tone repeats: the player's own thread may play it out while the test waits on a loaded machine.
        player.repeatMode = Player.REPEAT_MODE_ONE
        advanceUntil("playing") { player.isPlaying }
        assertTrue(service.hasAudioFocus)
        val audioManager = app.getSystemService(AudioManager::class.java)
        val listener = shadowOf(audioManager).lastAudioFocusRequest.listener

        // A call takes the focus for a while: the player pauses, and resumes when it comes back.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(player.playWhenReady)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(player.playWhenReady)

        // A notification sound: the player ducks to a fifth and comes back to the user volume.
        service.setPlayerVolume(0.8f)
        advanceUntil("playing again at the user volume") { player.isPlaying && Math.abs(player.volume - 0.8f) < 0.001f }
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertEquals(0.16f, player.volume, 0.001f)
        assertTrue(player.playWhenReady)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(0.8f, player.volume, 0.001f)

        // Another player takes the focus for good: paused, and a later gain does not resume.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(player.playWhenReady)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertFalse(player.playWhenReady)
    }
}
