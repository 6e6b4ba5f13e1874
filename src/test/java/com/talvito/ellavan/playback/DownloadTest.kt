/*
 * Downloads one song through ExoDownloadService from a TestOrigin that serves a generated WAV. It
 * then plays that song in MusicService after the origin is closed, and finally removes the
 * download. The origin's request count ties the steps together: it stays at 1 through playback,
 * which shows the player read only from app.caches.second, the download cache. Each MusicService
 * controller goes into `music`, and tearDown releases it.
 */
package com.talvito.ellavan.playback

import androidx.media3.common.C
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import androidx.test.core.app.ApplicationProvider
import app.extensions.toMediaItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.queues.ListQueue
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A song downloaded through the download service plays from the download cache with the network gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class DownloadTest {
    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()
    /**
     * Kept in a list so tearDown releases the MusicService even when an assertion fails before the
     * end.
     */
    private val music = mutableListOf<org.robolectric.android.controller.ServiceController<MusicService>>()

    @After
    fun tearDown() {
        music.forEach { releaseService(it) }
    }

    @Test
    fun downloadsASongAndPlaysItOffline() {
        val wav = TestAudio.wav(File(app.cacheDir, "d1.wav")).readBytes()
        val origin = TestOrigin(wav)
        val song = MediaMetadata("d1", "Offline song", listOf(ArtistEntry(null, "Someone")), 3, contentUrl = origin.url)

        // Robolectric's connectivity does not report a validated network: no requirement here.
        app.downloadController.manager.requirements = androidx.media3.exoplayer.scheduler.Requirements(0)
        // The download service takes the add-download request, as DownloadController.download sends it.
        val intent = DownloadService.buildAddDownloadIntent(app, ExoDownloadService::class.java, app.downloadController.requestFor(song), false)
        // startCommand delivers the add-download intent with flags 0 and start id 1. The service
        // is held so it can be destroyed at the end.
        val downloads = Robolectric.buildService(ExoDownloadService::class.java, intent).create().startCommand(0, 1)
        // The state lambda puts the download's current state into the timeout message.
        runMainUntil(message = "download completed", state = { "${app.downloadController.downloads.value["d1"]?.state}" }) {
            app.downloadController.isDownloaded("d1")
        }
        assertEquals(Download.STATE_COMPLETED, app.downloadController.downloads.value["d1"]!!.state)
        // LENGTH_UNSET counts from position 0 to the end under key "d1", so equality means the
        // whole file is cached under the song's id.
        assertEquals(wav.size.toLong(), app.caches.second.getCachedBytes("d1", 0, C.LENGTH_UNSET.toLong()))
        // Exactly one fetch from the origin for the whole download.
        assertEquals(1, origin.requests)

        // The network goes away; the player still plays the song, read from the download cache.
        origin.close()
        val controller = Robolectric.buildService(MusicService::class.java).create()
        music += controller
        val service = controller.get()
        service.playQueue(ListQueue("Offline", listOf(song.toMediaItem())))
        runMainUntil(message = "offline playback", state = { "state ${service.player.playbackState} error ${service.player.playerError}" }) {
            // Either readiness or a buffered position near the end is accepted; with the origin
            // closed, both can only come from the cache.
            service.player.playbackState == androidx.media3.common.Player.STATE_READY || service.player.bufferedPosition >= 2_900L
        }
        assertNull(service.player.playerError)
        assertEquals("d1", service.currentMediaMetadata.value?.id)
        // Still one request: playback never went to the origin.
        assertEquals(1, origin.requests)

        // Removing the download drops it from the cache.
        app.downloadController.manager.removeDownload("d1")
        // Removal is asynchronous, so this waits until the controller's downloads map drops the
        // entry before checking the cache.
        runMainUntil(message = "removed") { app.downloadController.downloads.value["d1"] == null }
        assertTrue(app.caches.second.getCachedBytes("d1", 0, C.LENGTH_UNSET.toLong()) == 0L)
        downloads.destroy()
    }
}
