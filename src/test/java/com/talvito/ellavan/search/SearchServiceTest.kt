package com.talvito.ellavan.search

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule
import java.io.IOException

/** The catalog client against the stand-in: every answer decoded by the kept serializers, 404 as absent, 5xx as an IOException. */
@RunWith(RobolectricTestRunner::class)
class SearchServiceTest {
    @get:Rule val standIn = StandInServerRule()

    private val service = SearchService()

    @Test
    fun answersDecodeThroughTheKeptSerializers() = runBlocking {
        val search = service.search(8, "harbor", true, false)
        assertEquals("hrbrLights1", search.categories.songs.first().videoId)
        assertEquals("Harbor Lights", search.categories.albums.first().title)

        val album = service.album("MPREb_harborLight", true, false)!!
        assertEquals("Nova Lantern", album.album.artist)
        assertEquals(listOf(1, 2, 3), album.tracks.map { it.position })

        assertEquals("Mira Castell", service.artist("UCmiraCastellStandIn0001", true, false)!!.artist.name)
        assertNull(service.album("MPREb_unknown", true, false))

        val playlist = service.playlist("VL" + "PLeveningMixStandIn".padEnd(34, '0'), true, false)
        assertEquals("Evening Mix", playlist.header.title)
        assertEquals(8, playlist.tracks.size)

        val genres = service.genres(true, false).genres
        val page = service.genrePage(genres.first().id.toInt(), genres.first().title, true, false)!!
        assertEquals("Indie Folk", page.header.title)
        val facet = service.genreFacet("Indie Folk", "albums", true, false, 0, 200)!!
        assertEquals("Indie Folk", facet.genre.title)
        assertTrue(facet.albums.isNotEmpty())

        val chart = service.curatedPlaylist("ellavan-top-10", true, false)!!
        assertEquals("orchardRd01", chart.tracks.first().id)
        assertEquals(1, chart.tracks.first().rank)

        val tuneIn = service.tuneInStation("evening-radio", 0)!!
        assertEquals("Evening Radio", tuneIn.station.title)
        assertTrue(tuneIn.next.isNotEmpty())

        val radio = service.radio("hrbrLights1")
        assertEquals(5, radio.tracks.size)
        assertTrue(radio.continuation != null)

        val podcast = service.podcast(101, "", true, false)!!
        assertEquals("Field Notes", podcast.detail!!.title)
        assertEquals("Open Air Talks", service.podcastChannel("UCopenAirTalksStandIn001", true, false)!!.header!!.title)
        assertEquals(listOf("Education", "Arts"), service.podcastGenres(true, false).genres.map { it.title })
        assertEquals("Field Notes", service.podcastGenre("education", true, false)!!.shows.single().name)
        assertEquals("workshopHr2", service.newEpisodes(1, true, false).episodes.single().videoId)
        assertEquals(2, service.podcastHome(true, false).shows.size)
        assertEquals("Northbound (Official Video)", service.videoHome(true, false).trending.first().title)
        assertTrue(service.home(true, false).albums.isNotEmpty())
        assertTrue(service.curatedPlaylists(true, false).playlists.isNotEmpty())
        assertEquals(3, service.stations().stations.size)
    }

    @Test(expected = IOException::class)
    fun aServerErrorIsAnIoException() {
        standIn.server.failures["search.catalog.example"] = 503
        runBlocking { service.home(true, false) }
    }
}
