/*
 * Runs MusicRepository with a real SearchService and SubsetRepository against the server
 * StandInServerRule starts for each test. The first test reads search, album, artist and home
 * pages while the catalog answers. The second makes the catalog host fail, then syncs the subset
 * through SubsetCacheManager and repeats the same album and search calls, which must now succeed
 * from the downloaded data.
 */
package app.genre

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.corpus.SubsetCacheManager
import app.corpus.SubsetRepository
import app.corpus.SyncResult
import com.talvito.ellavan.offline.SubsetClient
import com.talvito.ellavan.search.SearchService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule
import java.io.IOException

/** The catalog repository's pages through the real client against the stand-in, and its fall back to the offline subset. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MusicRepositoryTest {
    /**
     * A JUnit rule, so its server is started before and stopped after each test.
     */
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit makes a new test instance per test, so each test gets its own repository, holding both
     * the network client and the subset it can fall back to.
     */
    private val repository = MusicRepository(SearchService(), SubsetRepository(context), context)
    private val options = SearchOptions(true, false, false)

    @Test
    fun searchAlbumArtistAndHomePages() = runBlocking {
        val search = repository.search("harbor", options)
        assertTrue(search.headerItems.any { it.id == "hrbrLights1" })
        val album = repository.loadAlbum("MPREb_harborLight", null, options)!!
        assertEquals("Harbor Lights", album.album.title)
        assertEquals(listOf("hrbrLights1", "paperMoons1", "slowTide001"), album.songs.map { it.id })
        val artist = repository.loadArtist("UCmiraCastellStandIn0001", options)!!
        assertEquals("Mira Castell", artist.artist.title)
        assertEquals("Songs", artist.sections.first().title)
        assertTrue(repository.loadHomeRows(options).albums.isNotEmpty())
    }

    @Test
    fun catalogOutageFallsBackToTheDownloadedSubset() = runBlocking {
        // From here on the server answers requests for this host with status 503.
        standIn.server.failures["search.catalog.example"] = 503
        // With no subset downloaded, the network error stands.
        assertTrue(runCatching { repository.loadAlbum("MPREb_harborLight", null, options) }.exceptionOrNull() is IOException)

        // The subset sync of the first commit downloads the shards (their SHA-256 checked) and stamps the download.
        assertEquals(SyncResult.UPDATED, SubsetCacheManager(context, SubsetClient()).syncSubsets(force = true))

        // The same call that failed above, now expected to succeed, with the same three songs in
        // the same order as the online album in the first test.
        val album = repository.loadAlbum("MPREb_harborLight", null, options)!!
        assertEquals(listOf("hrbrLights1", "paperMoons1", "slowTide001"), album.songs.map { it.id })
        // Search also answers from the subset while the catalog is down.
        assertTrue(repository.search("harbor", options).headerItems.any { it.id == "hrbrLights1" })
    }
}
