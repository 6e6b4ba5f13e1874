/*
 * Calls each SearchService method against the server of StandInServerRule and checks a few fields
 * of every decoded answer. An id the server does not know comes back as null, and a server error
 * surfaces as an IOException. Each test body runs in runBlocking.
 */
package com.talvito.ellavan.search

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule
import java.io.IOException

/**
 * The catalog client against the stand-in, one test per job: every answer is decoded by the kept
 * serializers; 404 is "absent", a server error an IOException (what sends MusicRepository to the offline subset).
 */
@RunWith(RobolectricTestRunner::class)
class SearchServiceTest {
    @get:Rule val standIn = StandInServerRule()

    private val service = SearchService()

    @Test
    fun search() = runBlocking {
        // The first song and the first album of the search answer are checked.
        val search = service.search(8, "harbor", true, false)
        assertEquals("hrbrLights1", search.categories.songs.first().videoId)
        assertEquals("Harbor Lights", search.categories.albums.first().title)
        // The filters travel as query parameters: without female artists nothing of Nova Lantern is left.
        assertTrue(service.search(8, "harbor", false, false).categories.songs.isEmpty())
    }

    @Test
    fun albumArtistPlaylistAndPodcastPages() = runBlocking {
        val album = service.album("MPREb_harborLight", true, false)!!
        assertEquals("Nova Lantern", album.album.artist)
        // Album tracks arrive with positions 1, 2 and 3, in that order.
        assertEquals(listOf(1, 2, 3), album.tracks.map { it.position })
        // An unknown album gives null instead of throwing.
        assertNull(service.album("MPREb_unknown", true, false))
        assertEquals("Mira Castell", service.artist("UCmiraCastellStandIn0001", true, false)!!.artist.name)
        // "PLeveningMixStandIn" has 19 characters; padEnd appends 15 zeros to make 34, and with
        // "VL" the id is 36 characters long.
        val playlist = service.playlist("VL" + "PLeveningMixStandIn".padEnd(34, '0'), true, false)
        assertEquals("Evening Mix", playlist.header.title)
        assertEquals(8, playlist.tracks.size)
        val podcast = service.podcast(101, "", true, false)!!
        assertEquals("Field Notes", podcast.detail!!.title)
        assertEquals(listOf("Education"), podcast.detail!!.categories)
        assertEquals("Open Air Talks", service.podcastChannel("UCopenAirTalksStandIn001", true, false)!!.header!!.title)
    }

    @Test
    fun homeRows() = runBlocking {
        val home = service.home(true, false)
        assertEquals("Glass Summer", home.albums.first().title)
        assertTrue(home.playlists.isNotEmpty())
        assertEquals("Northbound (Official Video)", service.videoHome(true, false).trending.first().title)
        assertEquals(2, service.podcastHome(true, false).shows.size)
        // single() fails unless exactly one episode comes back.
        assertEquals("workshopHr2", service.newEpisodes(1, true, false).episodes.single().videoId)
    }

    @Test
    fun chartsAndGenres() = runBlocking {
        // single() fails unless exactly one curated playlist comes back.
        assertEquals("Ellavan Top 10", service.curatedPlaylists(true, false).playlists.single().title)
        val chart = service.curatedPlaylist("ellavan-top-10", true, false)!!
        assertEquals("orchardRd01", chart.tracks.first().id)
        assertEquals(1, chart.tracks.first().rank)
        val genres = service.genres(true, false).genres
        // The first genre's id is parsed with toInt, so a non-numeric id would throw
        // NumberFormatException here.
        val page = service.genrePage(genres.first().id.toInt(), genres.first().title, true, false)!!
        assertEquals("Indie Folk", page.header.title)
        val facet = service.genreFacet("Indie Folk", "albums", true, false, 0, 200)!!
        assertEquals("Indie Folk", facet.genre.title)
        assertTrue(facet.albums.isNotEmpty())
        assertEquals(listOf("Education", "Arts"), service.podcastGenres(true, false).genres.map { it.title })
        assertEquals("Field Notes", service.podcastGenre("education", true, false)!!.shows.single().name)
    }

    @Test
    fun radioAndStationTuneIn() = runBlocking {
        val radio = service.radio("hrbrLights1")
        // The radio answer has five tracks and a continuation for the next page.
        assertEquals(5, radio.tracks.size)
        assertNotNull(radio.continuation)
        assertEquals(3, service.stations().stations.size)
        val tuneIn = service.tuneInStation("evening-radio", 0)!!
        assertEquals("Evening Radio", tuneIn.station.title)
        val now = tuneIn.now!!
        // The station's current item must span the server time: startMs ≤ serverTimeMs < endMs.
        assertTrue(now.startMs <= tuneIn.serverTimeMs && tuneIn.serverTimeMs < now.endMs)
        assertTrue(tuneIn.next.isNotEmpty())
        // An unknown station gives null.
        assertNull(service.tuneInStation("no-such-station", 0))
    }

    /**
     * The test passes only if the call throws IOException.
     */
    @Test(expected = IOException::class)
    fun aServerErrorIsAnIoException() {
        // Makes the server answer 503 for the host "search.catalog.example", so home fails;
        // runBlocking rethrows its exception out of the test.
        standIn.server.failures["search.catalog.example"] = 503
        runBlocking { service.home(true, false) }
    }
}
