// Stand-in for an FCast cast receiver (FCast protocol, an open protocol) on loopback: parses frames, keeps play state, sends playbackupdate frames back.
package standin.cast

import java.io.Closeable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.put

/**
 * A plain FCast receiver: accepts TCP connections, parses the frames and keeps the state a receiver
 * has (the playing URL, position, duration, volume, speed, idle/playing/paused). It answers every
 * command with a playbackupdate (and setvolume, play and a new connection with a volumeupdate), sends a playbackupdate every
 * [tickMillis] while playing, and goes idle when the position reaches the duration. It has no media
 * decoder: the duration is [mediaDurationSeconds]. With [fetchMedia] it reads the first bytes of a
 * played URL with a Range request, as a player would, and keeps the answer's status line.
 *
 * Run it alone: `java -cp "target/classes:$(cat target/cp.txt)" standin.cast.FCastReceiverStandInKt [port]`.
 */
class FCastReceiverStandIn(
    private val requestedPort: Int = 0,
    @Volatile var mediaDurationSeconds: Double = 180.0,
    private val tickMillis: Long = 1000L,
    private val fetchMedia: Boolean = false,
    private val bindAddress: InetAddress = InetAddress.getLoopbackAddress(),
) : Closeable {
    private val server = ServerSocket()
    private val clients = CopyOnWriteArrayList<Socket>()
    private val lock = Object()
    @Volatile private var closed = false

    /** Every frame received, as (opcode, body) in arrival order. */
    val received = CopyOnWriteArrayList<FCastFraming.Frame>()

    @Volatile var url: String? = null; private set
    @Volatile var container: String? = null; private set
    @Volatile var title: String? = null; private set
    @Volatile var volume: Double = 1.0; private set
    @Volatile var speed: Double = 1.0; private set
    @Volatile var state: Int = FCastFraming.STATE_IDLE; private set
    @Volatile var pongs: Int = 0; private set

    /** Status line and Content-Range of the last media fetch (with [fetchMedia]), and its byte count. */
    @Volatile var lastFetchStatus: Int = 0; private set
    @Volatile var lastFetchContentRange: String? = null; private set
    @Volatile var lastFetchBytes: Int = 0; private set

    private var positionBase = 0.0
    private var positionAt = System.currentTimeMillis()

    val port: Int get() = server.localPort

    fun start(): FCastReceiverStandIn {
        server.reuseAddress = true
        server.bind(InetSocketAddress(bindAddress, requestedPort))
        daemon("fcast-receiver-accept") { acceptLoop() }
        daemon("fcast-receiver-tick") { tickLoop() }
        return this
    }

    /** The position in seconds, moving with the wall clock while playing. */
    fun position(): Double = synchronized(lock) { currentPositionLocked() }

    /** The opcodes received so far, by name: "play", "pause", "seek", ... */
    fun commands(): List<String> = received.map { opcodeName(it.opcode) }

    /** Waits until a frame with [opcode] has arrived; true when it did within [timeoutMs]. */
    fun awaitOpcode(opcode: Int, timeoutMs: Long = 5000): Boolean = awaitCondition(timeoutMs) { received.any { it.opcode == opcode } }

    fun awaitCondition(timeoutMs: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            Thread.sleep(10)
        }
        return condition()
    }

    /** Moves the playing item to its end, as a finished track would: the receiver goes idle. */
    fun finishTrack() {
        synchronized(lock) {
            positionBase = mediaDurationSeconds
            positionAt = System.currentTimeMillis()
            state = FCastFraming.STATE_IDLE
        }
        broadcastPlaybackUpdate()
    }

    /** Sends a playbackerror frame to every connected sender. */
    fun sendPlaybackError(message: String) = broadcast(FCastFraming.PLAYBACK_ERROR, buildJsonObject { put("message", message) })

    /** Sends a ping to every connected sender; their pongs are counted in [pongs]. */
    fun ping() = broadcast(FCastFraming.PING, null)

    fun connectedClients(): Int = clients.size

    private fun acceptLoop() {
        while (!closed) {
            val socket = try {
                server.accept()
            } catch (e: IOException) {
                return
            }
            socket.tcpNoDelay = true
            clients.add(socket)
            daemon("fcast-receiver-client") { clientLoop(socket) }
        }
    }

    private fun clientLoop(socket: Socket) {
        try {
            val input = socket.getInputStream().buffered()
            send(socket, FCastFraming.VERSION, buildJsonObject { put("version", 2) })
            send(socket, FCastFraming.VOLUME_UPDATE, volumeBody())
            while (!closed) {
                val frame = FCastFraming.read(input) ?: break
                received.add(frame)
                handle(socket, frame)
            }
        } catch (e: Exception) {
            // The sender went away or sent a bad frame; drop the connection.
        } finally {
            clients.remove(socket)
            runCatching { socket.close() }
        }
    }

    private fun handle(socket: Socket, frame: FCastFraming.Frame) {
        val body = frame.body
        when (frame.opcode) {
            FCastFraming.PLAY -> {
                val playUrl = body?.string("url")
                synchronized(lock) {
                    url = playUrl
                    container = body?.string("container")
                    title = (body?.get("metadata") as? JsonObject)?.string("title")
                    body?.double("volume")?.let { volume = it }
                    body?.double("speed")?.let { speed = it }
                    positionBase = body?.double("time") ?: 0.0
                    positionAt = System.currentTimeMillis()
                    state = FCastFraming.STATE_PLAYING
                }
                if (fetchMedia && playUrl != null) daemon("fcast-receiver-fetch") { fetch(playUrl) }
                broadcastPlaybackUpdate()
                broadcast(FCastFraming.VOLUME_UPDATE, volumeBody())
            }
            FCastFraming.PAUSE -> {
                synchronized(lock) {
                    if (state == FCastFraming.STATE_PLAYING) {
                        positionBase = currentPositionLocked()
                        positionAt = System.currentTimeMillis()
                        state = FCastFraming.STATE_PAUSED
                    }
                }
                broadcastPlaybackUpdate()
            }
            FCastFraming.RESUME -> {
                synchronized(lock) {
                    if (state == FCastFraming.STATE_PAUSED) {
                        positionAt = System.currentTimeMillis()
                        state = FCastFraming.STATE_PLAYING
                    }
                }
                broadcastPlaybackUpdate()
            }
            FCastFraming.STOP -> {
                synchronized(lock) {
                    url = null
                    container = null
                    positionBase = 0.0
                    positionAt = System.currentTimeMillis()
                    state = FCastFraming.STATE_IDLE
                }
                broadcastPlaybackUpdate()
            }
            FCastFraming.SEEK -> {
                synchronized(lock) {
                    positionBase = (body?.double("time") ?: 0.0).coerceIn(0.0, mediaDurationSeconds)
                    positionAt = System.currentTimeMillis()
                }
                broadcastPlaybackUpdate()
            }
            FCastFraming.SET_VOLUME -> {
                // The volume only changes this number and the volumeupdate sent back; no audio
                // output is touched.
                volume = (body?.double("volume") ?: volume).coerceIn(0.0, 1.0)
                broadcast(FCastFraming.VOLUME_UPDATE, volumeBody())
            }
            FCastFraming.SET_SPEED -> {
                synchronized(lock) {
                    positionBase = currentPositionLocked()
                    positionAt = System.currentTimeMillis()
                    speed = body?.double("speed") ?: speed
                }
                broadcastPlaybackUpdate()
            }
            FCastFraming.PING -> send(socket, FCastFraming.PONG, null)
            FCastFraming.PONG -> pongs++
            else -> Unit
        }
    }

    /**
     * The position is worked out, not played: the base plus wall-clock seconds times speed, capped
     * at the duration. For example, a base of 10 s at speed 2 with 3 s elapsed gives 16 s.
     */
    private fun currentPositionLocked(): Double {
        if (state != FCastFraming.STATE_PLAYING) return positionBase
        val elapsed = (System.currentTimeMillis() - positionAt).coerceAtLeast(0L) / 1000.0 * speed
        return (positionBase + elapsed).coerceAtMost(mediaDurationSeconds)
    }

    /**
     * A track ends only through this clock check or finishTrack, never from media. Once the
     * worked-out position reaches mediaDurationSeconds, the state drops to idle and one last
     * playbackupdate goes out.
     */
    private fun tickLoop() {
        while (!closed) {
            try {
                Thread.sleep(tickMillis)
            } catch (e: InterruptedException) {
                return
            }
            var ended = false
            synchronized(lock) {
                if (state == FCastFraming.STATE_PLAYING && currentPositionLocked() >= mediaDurationSeconds) {
                    positionBase = mediaDurationSeconds
                    positionAt = System.currentTimeMillis()
                    state = FCastFraming.STATE_IDLE
                    ended = true
                }
            }
            if (ended || state == FCastFraming.STATE_PLAYING) broadcastPlaybackUpdate()
        }
    }

    private fun volumeBody() = buildJsonObject {
        put("generationTime", System.currentTimeMillis())
        put("volume", volume)
    }

    private fun broadcastPlaybackUpdate() {
        val body = synchronized(lock) {
            buildJsonObject {
                put("generationTime", System.currentTimeMillis())
                put("time", currentPositionLocked())
                put("duration", mediaDurationSeconds)
                put("speed", speed)
                put("state", state)
            }
        }
        broadcast(FCastFraming.PLAYBACK_UPDATE, body)
    }

    private fun broadcast(opcode: Int, body: JsonObject?) {
        for (c in clients) send(c, opcode, body)
    }

    private fun send(socket: Socket, opcode: Int, body: JsonObject?) {
        try {
            synchronized(socket) { FCastFraming.write(socket.getOutputStream(), opcode, body) }
        } catch (e: IOException) {
            clients.remove(socket)
            runCatching { socket.close() }
        }
    }

    /**
     * Unlike a player, this reads the whole answer body to its end and only counts the bytes;
     * nothing is decoded. The status is -1 when the connection throws an IOException.
     */
    private fun fetch(mediaUrl: String) {
        try {
            val conn = URL(mediaUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.setRequestProperty("Range", "bytes=0-")
            val status = conn.responseCode
            lastFetchContentRange = conn.getHeaderField("Content-Range")
            var total = 0
            (if (status < 400) conn.inputStream else conn.errorStream)?.use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    total += n
                }
            }
            lastFetchBytes = total
            lastFetchStatus = status
            conn.disconnect()
        } catch (e: IOException) {
            lastFetchStatus = -1
        }
    }

    override fun close() {
        closed = true
        runCatching { server.close() }
        for (c in clients) runCatching { c.close() }
        clients.clear()
    }

    private fun daemon(name: String, body: () -> Unit) {
        val t = Thread(body, name)
        t.isDaemon = true
        t.start()
    }

    private fun JsonObject.string(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content
    private fun JsonObject.double(key: String): Double? = (get(key) as? JsonPrimitive)?.doubleOrNull

    companion object {
        fun opcodeName(opcode: Int): String = when (opcode) {
            FCastFraming.PLAY -> "play"
            FCastFraming.PAUSE -> "pause"
            FCastFraming.RESUME -> "resume"
            FCastFraming.STOP -> "stop"
            FCastFraming.SEEK -> "seek"
            FCastFraming.PLAYBACK_UPDATE -> "playbackupdate"
            FCastFraming.VOLUME_UPDATE -> "volumeupdate"
            FCastFraming.SET_VOLUME -> "setvolume"
            FCastFraming.PLAYBACK_ERROR -> "playbackerror"
            FCastFraming.SET_SPEED -> "setspeed"
            FCastFraming.VERSION -> "version"
            FCastFraming.PING -> "ping"
            FCastFraming.PONG -> "pong"
            else -> "opcode$opcode"
        }
    }
}

/** Starts a receiver on loopback (port from the first argument, default 46899) and logs what arrives. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: FCastFraming.DEFAULT_PORT
    val receiver = FCastReceiverStandIn(requestedPort = port).start()
    println("FCast stand-in receiver listening on ${InetAddress.getLoopbackAddress().hostAddress}:${receiver.port}")
    var seen = 0
    while (true) {
        Thread.sleep(200)
        while (seen < receiver.received.size) {
            val f = receiver.received[seen++]
            println("<- ${FCastReceiverStandIn.opcodeName(f.opcode)} ${f.body ?: ""}")
        }
    }
}
