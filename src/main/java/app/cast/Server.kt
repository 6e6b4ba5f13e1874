package app.cast

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The LAN stream relay for casting. A receiver cannot fetch the stream URL itself (the URL is bound
 * to the phone), so the phone registers it here under a random token and hands the receiver
 * `http://<phone address>:<port>/stream/<token>`; each request is answered by fetching the
 * registered upstream URL with the receiver's Range header and passing status, range headers and
 * bytes through. While the relay runs it holds a high-performance Wi-Fi lock and a partial wake lock.
 */
class Server(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    /** Sockets being served, so stop() can close them. */
    val clients: MutableSet<Socket> = Collections.newSetFromMap(ConcurrentHashMap())

    /** Registered streams by token. */
    val streams = ConcurrentHashMap<String, RelayUpstream>()

    private val tokensByUrl = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    @Volatile private var serverSocket: ServerSocket? = null
    @Volatile private var executor: ThreadPoolExecutor? = null

    private var wifiLock: WifiManager.WifiLock? = null
    private var wakeLock: PowerManager.WakeLock? = null

    val port: Int
        get() = serverSocket?.localPort ?: -1

    val isRunning: Boolean
        get() = serverSocket?.isClosed == false

    /** Starts listening on all interfaces (an ephemeral port) if not yet running. */
    @Synchronized
    fun start() {
        if (isRunning) return
        val socket = ServerSocket()
        socket.reuseAddress = true
        socket.bind(InetSocketAddress(0))
        val pool = ThreadPoolExecutor(0, MAX_CLIENTS, 30L, TimeUnit.SECONDS, SynchronousQueue()) { r ->
            Thread(r, "cast-relay-client").apply { isDaemon = true }
        }
        serverSocket = socket
        executor = pool
        acquireLocks()
        Thread({ acceptLoop(socket, pool) }, "cast-relay-accept").apply { isDaemon = true }.start()
    }

    /** Stops listening, closes the served sockets, forgets the streams and releases the locks. */
    @Synchronized
    fun stop() {
        runCatching { serverSocket?.close() }
        serverSocket = null
        executor?.shutdownNow()
        executor = null
        clients.forEach { runCatching { it.close() } }
        clients.clear()
        streams.clear()
        tokensByUrl.clear()
        releaseLocks()
    }

    /**
     * Registers [upstreamUrl] and returns the URL the receiver at [receiverAddress] should fetch, or
     * null when the relay cannot run (the caller then sends the upstream URL directly). The phone's
     * address is the one its route to the receiver leaves from.
     */
    fun relayUrlFor(upstreamUrl: String, contentType: String?, receiverAddress: InetAddress?): String? {
        try {
            start()
        } catch (e: IOException) {
            return null
        }
        val localPort = port
        if (localPort <= 0) return null
        val token = tokensByUrl.getOrPut(upstreamUrl) { newToken() }
        streams[token] = RelayUpstream(upstreamUrl, contentType ?: "")
        trimStreams()
        val host = localAddressFacing(receiverAddress) ?: return null
        val hostText = if (host is Inet4Address) host.hostAddress else "[" + host.hostAddress?.substringBefore('%') + "]"
        return "http://$hostText:$localPort/stream/$token"
    }

    private fun newToken(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    private fun trimStreams() {
        // Only the latest few items can still be playing; older tokens are dropped.
        while (streams.size > MAX_STREAMS) {
            val oldest = tokensByUrl.entries.firstOrNull() ?: break
            tokensByUrl.remove(oldest.key)
            streams.remove(oldest.value)
        }
    }

    private fun acceptLoop(socket: ServerSocket, pool: ThreadPoolExecutor) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: IOException) {
                return
            }
            clients.add(client)
            try {
                pool.execute { serve(client) }
            } catch (e: RejectedExecutionException) {
                clients.remove(client)
                runCatching { client.close() }
            }
        }
    }

    /** Answers one request on [socket] and closes it. */
    fun serve(socket: Socket) {
        try {
            socket.soTimeout = 15000
            socket.tcpNoDelay = true
            val output = socket.getOutputStream()
            val lines = readRequestLines(socket.getInputStream())
            val request = if (lines != null) HttpParser.parseRequestHead(lines) else null
            when {
                request == null -> writeStatus(output, 400, "Bad Request")
                request.method == "OPTIONS" -> writeOptionsResponse(output)
                request.method != "GET" && request.method != "HEAD" -> writeStatus(output, 405, "Method Not Allowed")
                else -> {
                    val upstream = HttpParser.parseStreamId(request.path)?.let { streams[it] }
                    if (upstream == null) {
                        writeStatus(output, 404, "Not Found")
                    } else {
                        relay(output, request, upstream)
                    }
                }
            }
        } catch (e: IOException) {
            // The receiver went away; nothing to answer.
        } finally {
            clients.remove(socket)
            runCatching { socket.close() }
        }
    }

    /** Fetches [upstream] with the request's Range and passes the answer through. */
    fun relay(output: OutputStream, request: RequestHead, upstream: RelayUpstream) {
        val head = request.method == "HEAD"
        val connection = try {
            (URL(upstream.url).openConnection() as HttpURLConnection).apply {
                requestMethod = if (head) "HEAD" else "GET"
                connectTimeout = 15000
                readTimeout = 30000
                instanceFollowRedirects = true
                request.headers["range"]?.let { setRequestProperty("Range", it) }
            }
        } catch (e: IOException) {
            writeStatus(output, 502, "Bad Gateway")
            return
        }
        try {
            val code = try {
                connection.responseCode
            } catch (e: IOException) {
                writeStatus(output, 502, "Bad Gateway")
                return
            }
            when {
                code == 416 -> {
                    writeStatus(output, 416, "Range Not Satisfiable", connection.getHeaderField("Content-Range"))
                    return
                }
                code != 200 && code != 206 -> {
                    writeStatus(output, 502, "Bad Gateway")
                    return
                }
            }
            val contentRange = connection.getHeaderField("Content-Range")
            // A partial answer must say which bytes it carries; one that does not is not passed on.
            if (code == 206 && HttpParser.parseContentRange(contentRange) == null) {
                writeStatus(output, 502, "Bad Gateway")
                return
            }
            val header = StringBuilder()
            header.append("HTTP/1.1 ").append(code).append(if (code == 206) " Partial Content" else " OK").append("\r\n")
            val type = upstream.contentType.ifEmpty { connection.contentType ?: "application/octet-stream" }
            header.append("Content-Type: ").append(type).append("\r\n")
            connection.getHeaderField("Content-Length")?.let { header.append("Content-Length: ").append(it).append("\r\n") }
            if (code == 206) header.append("Content-Range: ").append(contentRange).append("\r\n")
            header.append("Accept-Ranges: bytes\r\n")
            header.append("Access-Control-Allow-Origin: *\r\n")
            header.append("Connection: close\r\n\r\n")
            output.write(header.toString().toByteArray(Charsets.ISO_8859_1))
            if (!head) {
                connection.inputStream.use { input -> input.copyTo(output, 64 * 1024) }
            }
            output.flush()
        } finally {
            connection.disconnect()
        }
    }

    @SuppressLint("WakelockTimeout")
    private fun acquireLocks() {
        try {
            val wifi = appContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            wifiLock = wifi?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, LOCK_TAG)?.apply {
                setReferenceCounted(false)
                acquire()
            }
            val power = appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager
            wakeLock = power?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_TAG)?.apply {
                setReferenceCounted(false)
                acquire()
            }
        } catch (e: SecurityException) {
            // Without the lock permissions the relay still runs; it may only stall when the phone sleeps.
        }
    }

    private fun releaseLocks() {
        runCatching { wifiLock?.takeIf { it.isHeld }?.release() }
        runCatching { wakeLock?.takeIf { it.isHeld }?.release() }
        wifiLock = null
        wakeLock = null
    }

    companion object {
        private const val LOCK_TAG = "ellavan:castRelay"
        private const val MAX_CLIENTS = 8
        private const val MAX_STREAMS = 16

        /** Reads the request line and headers up to the blank line; null when the stream ends first. */
        fun readRequestLines(input: InputStream): List<String>? {
            val lines = ArrayList<String>()
            val line = StringBuilder()
            var total = 0
            while (true) {
                val b = input.read()
                if (b < 0) return null
                if (++total > 16 * 1024) return null
                if (b == '\n'.code) {
                    val text = line.toString().trimEnd('\r')
                    if (text.isEmpty()) return lines
                    lines.add(text)
                    line.setLength(0)
                } else {
                    line.append(b.toChar())
                }
            }
        }

        fun writeStatus(output: OutputStream, code: Int, reason: String, contentRange: String? = null) {
            val sb = StringBuilder("HTTP/1.1 $code $reason\r\n")
            contentRange?.let { sb.append("Content-Range: ").append(it).append("\r\n") }
            sb.append("Content-Length: 0\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n")
            output.write(sb.toString().toByteArray(Charsets.ISO_8859_1))
            output.flush()
        }

        /** The CORS preflight answer web receivers ask for before a ranged GET. */
        fun writeOptionsResponse(output: OutputStream) {
            output.write(
                ("HTTP/1.1 204 No Content\r\n" +
                    "Access-Control-Allow-Origin: *\r\n" +
                    "Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n" +
                    "Access-Control-Allow-Headers: Range\r\n" +
                    "Access-Control-Max-Age: 86400\r\n" +
                    "Content-Length: 0\r\nConnection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1),
            )
            output.flush()
        }

        /** The address of this device that traffic to [receiver] leaves from (no packet is sent). */
        fun localAddressFacing(receiver: InetAddress?): InetAddress? {
            if (receiver != null) {
                if (receiver.isLoopbackAddress) return receiver
                runCatching {
                    DatagramSocket().use { s ->
                        s.connect(receiver, 9)
                        s.localAddress?.takeIf { !it.isAnyLocalAddress }?.let { return it }
                    }
                }
            }
            // No receiver address: the first site-local IPv4 address of an interface that is up.
            runCatching {
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
                    ?.let { return it }
            }
            return InetAddress.getLoopbackAddress()
        }
    }
}
