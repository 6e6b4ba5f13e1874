/*
 * Runs a loopback origin that serves a fixed 1000-byte body, plus a relay Server. The test
 * registers the origin's URL with the relay and fetches through the relay's own URL. The origin
 * thread loops on accept. It answers 200 with the whole body, or 206 with the requested slice and
 * a Content-Range. tearDown stops the relay and closes the origin, which makes accept fail and
 * ends the thread.
 */
package app.cast

import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cast relay serves /stream/<hex> from the registered upstream, passing a Range through (206 + Content-Range). */
@RunWith(RobolectricTestRunner::class)
class RelayServerTest {
    /**
     * Byte i is i*7 truncated to a byte, so slices at different offsets differ. For example, byte
     * 100 is 700 mod 256 = 188, or -68 as a signed byte.
     */
    private val media = ByteArray(1000) { (it * 7).toByte() }
    /**
     * Port 0 takes any free port. The socket binds to loopback only, with a backlog of 50.
     */
    private val origin = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val server = Server(ApplicationProvider.getApplicationContext())

    init {
        // A one-file origin on loopback that honours "Range: bytes=a-b" (the googlevideo role).
        thread(isDaemon = true) {
            while (!origin.isClosed) {
                val s = runCatching { origin.accept() }.getOrNull() ?: break
                s.use {
                    // When readRequestLines yields null, the connection closes without a reply.
                    val lines = Server.readRequestLines(s.getInputStream()) ?: return@use
                    // Takes the text after '='. For "Range: bytes=100-199" that is "100-199".
                    val range = lines.firstOrNull { it.lowercase().startsWith("range:") }?.substringAfter("=")
                    val out = s.getOutputStream()
                    if (range == null) {
                        out.write("HTTP/1.1 200 OK\r\nContent-Type: audio/webm\r\nContent-Length: ${media.size}\r\nConnection: close\r\n\r\n".toByteArray())
                        out.write(media)
                    } else {
                        val start = range.substringBefore('-').toInt()
                        // An open-ended range such as "100-" runs to the last byte, 999.
                        val end = range.substringAfter('-').toIntOrNull() ?: (media.size - 1)
                        out.write(("HTTP/1.1 206 Partial Content\r\nContent-Type: audio/webm\r\nContent-Length: ${end - start + 1}\r\n" +
                            "Content-Range: bytes $start-$end/${media.size}\r\nConnection: close\r\n\r\n").toByteArray())
                        // For 100-199 this writes 100 bytes, starting at offset 100.
                        out.write(media, start, end - start + 1)
                    }
                    out.flush()
                }
            }
        }
    }

    @After
    fun tearDown() {
        server.stop()
        origin.close()
    }

    @Test
    fun servesStreamWithRange() {
        // Registers the upstream URL and mime type and returns a relay URL on the given address,
        // or null.
        val relayUrl = server.relayUrlFor("http://127.0.0.1:${origin.localPort}/videoplayback?id=1", "audio/webm", InetAddress.getLoopbackAddress())
        assertNotNull(relayUrl)
        // The stream key in the path must be 32 lowercase hex digits.
        assertTrue(relayUrl!!, Regex("http://127\\.0\\.0\\.1:\\d+/stream/[0-9a-f]{32}").matches(relayUrl))

        val ranged = URL(relayUrl).openConnection() as HttpURLConnection
        ranged.setRequestProperty("Range", "bytes=100-199")
        assertEquals(206, ranged.responseCode)
        assertEquals("bytes 100-199/1000", ranged.getHeaderField("Content-Range"))
        assertEquals("audio/webm", ranged.contentType)
        assertArrayEquals(media.copyOfRange(100, 200), ranged.inputStream.readBytes())

        val whole = URL(relayUrl).openConnection() as HttpURLConnection
        assertEquals(200, whole.responseCode)
        assertArrayEquals(media, whole.inputStream.readBytes())

        // Replaces the key with an unregistered one, which the relay must answer with 404.
        val unknown = URL(relayUrl.substringBeforeLast('/') + "/00ff").openConnection() as HttpURLConnection
        assertEquals(404, unknown.responseCode)
    }
}
