package com.talvito.ellavan.net

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.artist.SyncUtils
import app.corpus.SubsetRepository
import app.database.migration.AppDatabase
import app.genre.MusicRepository
import app.genre.SearchOptions
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.innertube.models.SongItem
import com.talvito.ellavan.db.InternalDatabase
import com.talvito.ellavan.search.SearchService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServerRule
import ui.RadioViewModel

/** The browse jobs not covered elsewhere: home feed, new releases/explore, podcasts, genres and charts, stations, account sync. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CatalogJobsTest {
    /**
     * Every network call in these tests is answered by this server. The expected titles, ids and
     * page counts below follow its data.
     */
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository by lazy { MusicRepository(SearchService(), SubsetRepository(context), context) }
    private val options = SearchOptions(true, false, false)

    @Test
    fun homeFeedAndItsContinuations() = runBlocking {
        // The home feed is paged. Each page's continuation fetches the next, so the first two
        // pages must carry one. The third page's null continuation marks the end of the feed.
        val first = YouTube.home().getOrThrow()
        assertEquals(listOf("Quick picks", "Albums for you"), first.shelves.map { it.title })
        assertTrue(first.shelves[0].items.all { it is SongItem })
        val second = YouTube.home(first.continuation!!).getOrThrow()
        assertEquals(listOf("Recommended artists", "Mixed for you"), second.shelves.map { it.title })
        assertTrue(second.shelves[0].items.all { it is ArtistItem })
        val third = YouTube.home(second.continuation!!).getOrThrow()
        assertEquals("Podcasts for you", third.shelves.last().title)
        assertEquals(null, third.continuation)
    }

    @Test
    fun newReleasesAndTheExplorePage() = runBlocking {
        val releases = YouTube.fetch().getOrThrow().items
        assertTrue(releases.isNotEmpty() && releases.all { it is AlbumItem })
        assertTrue(releases.any { it.id == "MPREb_harborLight" })
        val explore = YouTube.fetchFeatured().getOrThrow()
        assertEquals("New albums & singles", explore.shelves.first().title)
        // The explore page's first shelf holds the same albums as the new releases, in the same
        // order.
        assertEquals(releases.map { it.id }, explore.shelves.first().items.map { it.id })
        // Trending: the chart's top songs.
        assertTrue(explore.shelves.single { it.title == "Trending" }.items.first() is SongItem)
    }

    @Test
    fun podcastHomeGenresAndShowThroughTheCatalogRepository() = runBlocking {
        val home = repository.loadPodcastHome(options)
        assertEquals(2, home.featured.size)
        assertTrue(repository.loadNewEpisodes(5, options).isNotEmpty())
        val genres = repository.loadPodcastGenres(options)
        assertEquals(listOf("Education", "Arts"), genres.genres.map { it.title })
        // A null page fails here through the non-null assertion, before any shelf is checked.
        val education = repository.loadPodcastGenrePage("education", options)!!
        assertEquals(1, education.shows.size)
        val show = repository.loadPodcast(101, "", options)!!
        assertTrue(show.episodes.isNotEmpty())
    }

    @Test
    fun genresAndChartsThroughTheCatalogRepository() = runBlocking {
        val genres = repository.loadGenres(options)
        assertEquals(listOf("Indie Folk", "Synth Pop"), genres.map { it.title }.take(2))
        // The genre id arrives as a string. Here it is converted for loadGenrePage, and toInt
        // throws if the id is not numeric.
        val page = repository.loadGenrePage(genres.first().id.toInt(), genres.first().title, options)!!
        assertEquals(setOf("Nova Lantern", "The Quiet Orchards"), page.artists.map { it.title }.toSet())
        assertTrue(page.songs.isNotEmpty())
        val charts = repository.loadCuratedPlaylists(options)
        assertEquals(listOf("Ellavan Top 10"), charts.map { it.title })
        val top = repository.loadCuratedPlaylist(charts.single().id, options)
        assertNotNull(top)
    }

    @Test
    fun radioStationsListWithAbsoluteCoversAndTuneIn() {
        val viewModel = RadioViewModel(context, repository)
        // The view model loads its stations on its own. The loop idles the main looper and polls
        // every 20 ms for up to 10 s. It does not fail by itself; an empty list after the deadline
        // fails at the assertion below.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.stations.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val stations = viewModel.stations.value
        assertTrue(stations.isNotEmpty())
        // The thumbnail is passed as the failure message, so a relative cover path shows its own
        // value when the check fails.
        assertTrue(stations.first().thumbnail, stations.first().thumbnail!!.startsWith("http"))
        val tuneIn = runBlocking { repository.tuneInStation(stations.first().id, 0) }!!
        assertTrue(tuneIn.station.thumbnail!!.startsWith("http"))
    }

    @Test
    fun signedInAccountSyncFillsTheLibrary() = runBlocking {
        // This in-memory database leaves the app's stored data alone. Main-thread queries are
        // allowed because runBlocking runs the sync's reads and writes on the test's thread.
        val database = AppDatabase(Room.inMemoryDatabaseBuilder(context, InternalDatabase::class.java).allowMainThreadQueries().build())
        try {
            // The cookie lives on the shared YouTube object and puts it in the signed-in state
            // that the sync needs. The finally block resets it to null so that later tests run
            // signed out.
            YouTube.setCookie("SAPISID=standin; HSID=standin")
            // dagger.Lazy hands the sync this same database, which the assertions below then read.
            SyncUtils(context, dagger.Lazy { database }).performSync()
            assertEquals(true, database.getSongById("orchardRd01")?.song?.liked)
            assertEquals(true, database.getSongById("hrbrLights1")?.song?.liked)
            assertNotNull(database.artist("UCquietOrchardsStandIn01").first()?.bookmarkedAt)
            val playlists = database.playlists(app.prefs.PlaylistSortType.CREATE_DATE, false).first()
            // The saved playlist (not "Liked Music", which is the liked songs) becomes a bookmarked playlist.
            assertEquals(listOf("Evening Mix"), playlists.map { it.playlist.name })
        } finally {
            YouTube.setCookie(null)
            database.close()
        }
    }
}
