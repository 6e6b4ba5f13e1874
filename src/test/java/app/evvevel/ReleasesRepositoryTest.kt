package app.evvevel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obdenix.innertube.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The latest-releases feed: a 200 with an ETag, then a 304 served from the disk cache, then the cache when the server is gone. */
@RunWith(RobolectricTestRunner::class)
class ReleasesRepositoryTest {
    private val feed = """{"generatedAt":"2026-12-01T00:00:00Z","whitelistVersion":"7","windowDays":14,"count":2,"releases":[
        {"artistId":"UCada","artistName":"Ada Lin","title":"First Light","browseId":"MPREb_first","playlistId":"OLAK5first",
         "thumbnail":"http://img/first.jpg","year":2026,"uploadDate":"2026-11-30","trackCount":9},
        {"artistId":"UCbo","artistName":"Bo Reyes","title":"Tides","browseId":"MPREb_tides","playlistId":"OLAK5tides",
         "thumbnail":"http://img/tides.jpg","uploadDate":"2026-11-29","sampleVideoId":"tid1"}]}"""

    @Test
    fun etagThen304ThenCacheOnly() = runBlocking {
        ReleasesRepository.appContext = ApplicationProvider.getApplicationContext<Application>()
        val server = LocalServer { request ->
            // The app's own start-up requests (the status sources) reach this server too: they are not the feed's.
            if (request.path != "/releases.example/") return@LocalServer LocalServer.Response(404)
            assertEquals("page=ellavan_releases", request.query)
            if (request.headers["if-none-match"] == "\"feed-1\"") LocalServer.Response(304, ByteArray(0), mapOf("ETag" to "\"feed-1\""))
            else LocalServer.Response(200, feed, mapOf("Content-Type" to "application/json", "ETag" to "\"feed-1\""))
        }
        server.use {
            val feedRequests = { server.requests.filter { it.path == "/releases.example/" } }
            val first = ReleasesRepository.evveVel()
            assertEquals(listOf("MPREb_first", "MPREb_tides"), first.map { it.qualityKey })
            assertNull(feedRequests()[0].headers["if-none-match"])

            val second = ReleasesRepository.getReleases()
            assertEquals("\"feed-1\"", feedRequests()[1].headers["if-none-match"])
            assertEquals(first, second)
        }
        // The server is gone: three failed attempts latch the cache-only mode, which serves the cache.
        assertEquals(listOf("First Light", "Tides"), ReleasesRepository.getReleases().map { it.title })
    }
}
