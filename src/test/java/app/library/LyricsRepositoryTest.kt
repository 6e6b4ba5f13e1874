/*
 * Runs LyricsRepository against a LocalServer that answers by request path. The first lyrics
 * source has synced lyrics only for v1, the get endpoint has plain lyrics only for a track named
 * Tides, and search always returns an empty array. Three getLyrics calls cover each outcome in
 * turn, and fetchLyrics is then checked to record one provider and fill the cache under its key.
 */
package app.library

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obdenix.innertube.LocalServer
import kotlinx.coroutines.runBlocking
import lyrics.LyricsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lyrics: the Ellavan resolver first, LrcLib when it has none, the not-found marker when neither has. */
@RunWith(RobolectricTestRunner::class)
class LyricsRepositoryTest {
    /**
     * The doubled backslash leaves a literal backslash-n inside the JSON body; parsing turns it
     * into the newline the first assertion expects.
     */
    private val lrc = "[00:01.00] First line\\n[00:04.50] Second line"

    @Test
    fun resolverThenLrcLibThenNotFound() = runBlocking {
        LocalServer { request ->
            val q = request.query.orEmpty()
            when {
                // Branch order matters: the exact v1 path is tested before the prefix, so only v1
                // gets 200 and any other id gets 404.
                request.path == "/search.catalog.example/lyrics/v1" -> LocalServer.Response(200,
                    """{"videoId":"v1","hasSynced":true,"sources":[{"type":"catalog","synced":true,"syncedLrc":"$lrc"}]}""")
                request.path.startsWith("/search.catalog.example/lyrics/") -> LocalServer.Response(404, "{}")
                request.path == "/lrclib.net/api/get" && q.contains("track_name=Tides") -> LocalServer.Response(200,
                    """{"id":7,"trackName":"Tides","artistName":"Bo Reyes","duration":200,"plainLyrics":"Waves\nand more waves"}""")
                request.path == "/lrclib.net/api/get" -> LocalServer.Response(404, """{"code":404,"name":"TrackNotFound"}""")
                request.path == "/lrclib.net/api/search" -> LocalServer.Response(200, "[]")
                else -> LocalServer.Response(500, "{}")
            }
        }.use {
            val repository = LyricsRepository(ApplicationProvider.getApplicationContext<Application>(), dagger.Lazy { Unit })
            assertEquals("[00:01.00] First line\n[00:04.50] Second line", repository.getLyrics("v1", "Dawn", "Ada Lin", 125))
            assertEquals("Waves\nand more waves", repository.getLyrics("v2", "Tides", "Bo Reyes", 200))
            // For v3 the first source answers 404, get answers 404 and search returns an empty
            // list, so the repository returns its not-found marker.
            assertEquals(LyricsRepository.LYRICS_NOT_FOUND, repository.getLyrics("v3", "Unknown", "Nobody", 90))

            val results = ArrayList<LyricsResult>()
            // Collects providers into results under the key AdaLin-Dawn; the trailing lambda does
            // nothing here.
            repository.fetchLyrics("AdaLin-Dawn", results, "v1", "Dawn", "Ada Lin", 125) {}
            assertEquals(listOf("Ellavan"), results.map { it.providerName })
            assertTrue(repository.cache.get("AdaLin-Dawn")!!.isNotEmpty())
        }
    }
}
