package com.talvito.ellavan.playback

import androidx.test.core.app.ApplicationProvider
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.talvito.ellavan.App
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/** A radio from a song through the Ellavan catalog, its repository taken from the real App's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EllavanRadioQueueTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun aSongRadioStartsWithTheSeedThenTheCatalogsTracks() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        val seed = MediaMetadata(id = "hrbrLights1", title = "Harbor Lights", artists = listOf(ArtistEntry("UCnovaLanternStandIn0001", "Nova Lantern")), duration = 180)
        val status = EllavanRadioQueue.song(seed, app).getInitialStatus()
        val ids = status.items.map { it.mediaId }
        assertEquals("hrbrLights1", ids.first())
        // The catalog's first page: five more songs, the seed's album first, none twice.
        assertEquals(6, ids.size)
        assertEquals(ids.distinct(), ids)
        assertEquals("paperMoons1", ids[1])
        assertTrue(standIn.server.requests.any { it.contains("/radio/hrbrLights1") })
        assertFalse(EllavanRadioQueue.song(seed, app).hasNextPage())
    }
}
