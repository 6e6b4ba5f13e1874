// Stand-in support: FCast protocol (an open protocol) framing, shared by the stand-in sender and the stand-in receiver.
package standin.cast

import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * FCast framing over TCP: a 4-byte little-endian length of (opcode + body), one opcode byte, then
 * the body, a UTF-8 JSON object (absent for opcodes without a body: pause, resume, stop, ping, pong).
 */
object FCastFraming {
    const val DEFAULT_PORT = 46899

    /** The largest frame the protocol allows (length field value). */
    const val MAX_FRAME = 32000

    const val NONE = 0
    const val PLAY = 1
    const val PAUSE = 2
    const val RESUME = 3
    const val STOP = 4
    const val SEEK = 5
    const val PLAYBACK_UPDATE = 6
    const val VOLUME_UPDATE = 7
    const val SET_VOLUME = 8
    const val PLAYBACK_ERROR = 9
    const val SET_SPEED = 10
    const val VERSION = 11
    const val PING = 12
    const val PONG = 13

    /** Receiver playback states in playbackupdate bodies. */
    const val STATE_IDLE = 0
    const val STATE_PLAYING = 1
    const val STATE_PAUSED = 2

    class Frame(val opcode: Int, val body: JsonObject?) {
        override fun toString() = "Frame(opcode=$opcode, body=$body)"
    }

    fun encode(opcode: Int, body: JsonObject?): ByteArray {
        val json = body?.toString()?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        val size = json.size + 1
        require(size <= MAX_FRAME) { "FCast frame too large: $size" }
        val out = ByteArray(4 + size)
        out[0] = (size and 0xff).toByte()
        out[1] = ((size shr 8) and 0xff).toByte()
        out[2] = ((size shr 16) and 0xff).toByte()
        out[3] = ((size shr 24) and 0xff).toByte()
        out[4] = opcode.toByte()
        System.arraycopy(json, 0, out, 5, json.size)
        return out
    }

    /** Writes one frame; callers serialize writers on the stream themselves. */
    fun write(out: OutputStream, opcode: Int, body: JsonObject?) {
        out.write(encode(opcode, body))
        out.flush()
    }

    /** Reads one frame, or returns null at a clean end of stream before a header. */
    fun read(input: InputStream): Frame? {
        val header = ByteArray(4)
        if (!readFully(input, header, allowEof = true)) return null
        val size = (header[0].toInt() and 0xff) or
            ((header[1].toInt() and 0xff) shl 8) or
            ((header[2].toInt() and 0xff) shl 16) or
            ((header[3].toInt() and 0xff) shl 24)
        if (size < 1 || size > MAX_FRAME) throw java.io.IOException("Bad FCast frame length $size")
        val payload = ByteArray(size)
        readFully(input, payload, allowEof = false)
        val opcode = payload[0].toInt() and 0xff
        val body = if (size > 1) {
            Json.parseToJsonElement(String(payload, 1, size - 1, Charsets.UTF_8)).jsonObject
        } else {
            null
        }
        return Frame(opcode, body)
    }

    private fun readFully(input: InputStream, buf: ByteArray, allowEof: Boolean): Boolean {
        var off = 0
        while (off < buf.size) {
            val n = input.read(buf, off, buf.size - off)
            if (n < 0) {
                if (off == 0 && allowEof) return false
                throw EOFException("FCast stream ended inside a frame")
            }
            off += n
        }
        return true
    }
}
