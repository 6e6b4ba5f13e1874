/*
 * Smoke test: a ranged GET of a song's audio and a music search POST, both sent to URLs rewritten
 * by NetConfig.url to the local server the rule started.
 */
package standin.server

import com.talvito.ellavan.net.NetConfig
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** Smoke test of the stand-in server: a byte range of a song's audio, and a search that finds a catalog title. */
class StandInServerTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun rangeOfAudioAndSearchByTitle() {
        val media = URL(NetConfig.url("https://${StandInServer.MEDIA_HOST}/videoplayback?id=paperMoons1")).openConnection() as HttpURLConnection
        // The range is inclusive, so 44 to 1043 is 1000 bytes. That gives 206 Partial Content and
        // matches copyRange(44, 1044), whose end is exclusive.
        media.setRequestProperty("Range", "bytes=44-1043")
        assertEquals(206, media.responseCode)
        val total = StandInCatalog.audio("paperMoons1")!!
        assertEquals("bytes 44-1043/${total.size}", media.getHeaderField("Content-Range"))
        assertArrayEquals(total.copyOfRange(44, 1044), media.inputStream.readBytes())

        val search = URL(NetConfig.url("https://music.youtube.com/youtubei/v1/search?prettyPrint=false")).openConnection() as HttpURLConnection
        search.requestMethod = "POST"
        search.doOutput = true
        // The body names the WEB_REMIX client context that a music search request carries.
        search.outputStream.use { it.write("""{"context":{"client":{"clientName":"WEB_REMIX"}},"query":"paper moons"}""".toByteArray()) }
        assertEquals(200, search.responseCode)
        val body = search.inputStream.readBytes().decodeToString()
        assertTrue(body.contains("\"videoId\":\"paperMoons1\""))
        // Each request log entry starts with the method, then host and path.
        assertTrue(standIn.server.requests.any { it.startsWith("POST music.youtube.com/youtubei/v1/search") })
    }
}
