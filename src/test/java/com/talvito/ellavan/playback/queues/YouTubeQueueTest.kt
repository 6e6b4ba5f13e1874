package com.talvito.ellavan.playback.queues

import com.obdenix.innertube.models.WatchEndpoint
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

/** A radio from a song through innertube `next`, page by page through its continuation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class YouTubeQueueTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun radioFromASongContinuesPageByPage() = runBlocking {
        val queue = YouTubeQueue(WatchEndpoint(videoId = "hrbrLights1"))
        assertFalse(queue.initialItemsAreContext)
        val status = queue.getInitialStatus()
        assertEquals(10, status.items.size)
        assertEquals("hrbrLights1", status.items[status.mediaItemIndex].mediaId)
        // The radio starts with the song's artist.
        val first = status.items[1].localConfiguration!!.tag as app.paging.MediaMetadata
        assertEquals("UCnovaLanternStandIn0001", first.artists.first().id)
        assertTrue(queue.hasNextPage())

        val seen = status.items.map { it.mediaId }.toMutableSet()
        var pages = 0
        while (queue.hasNextPage() && pages < 5) {
            val page = queue.nextPage()
            assertTrue(page.isNotEmpty())
            assertTrue("a continuation repeats no item", page.none { it.mediaId in seen })
            seen += page.map { it.mediaId }
            pages++
        }
        assertTrue("pages $pages", pages >= 1 && !queue.hasNextPage())
        assertTrue("${seen.size} items", seen.size > 10)
    }

    @Test
    fun anAlbumPlaylistIsItsContext() = runBlocking {
        val playlistId = standin.server.StandInCatalog.album("MPREb_orchardRoad")!!.playlistId
        val queue = YouTubeQueue(WatchEndpoint("copperLvs01", playlistId, 60, null), null, null, null, 8, null)
        val status = queue.getInitialStatus()
        assertTrue(queue.initialItemsAreContext)
        assertEquals(listOf("orchardRd01", "copperLvs01", "wintrApple1"), status.items.map { it.mediaId })
        assertEquals(1, status.mediaItemIndex)
    }
}
