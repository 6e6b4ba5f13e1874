// Stand-in server for every host the app calls (innertube, its media and image hosts, the catalog API, subset CDN, releases, updates, lyrics, recognition, the document store) on 127.0.0.1; run alone with main().
package standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * One HTTP server on a loopback port that stands in for every host the app calls. The app reaches it
 * through `com.talvito.ellavan.net.NetConfig`: with the base URL set (system property `ellavan.baseUrl`),
 * `https://host/path?q` is asked as `<base>/host/path?q`, so the first path segment names the original
 * host and the rest is dispatched to that host's stand-in. Every answer is computed from the request and
 * [StandInCatalog]; writes (likes, subscriptions, playlist edits) change [library], which later reads show.
 *
 * Media and picture URLs that the answers hand out are absolute URLs on this server
 * (`<base>/rr1---sn-standin.googlevideo.com/videoplayback?id=...`), so a player or image loader reaches
 * them whether or not its HTTP client applies NetConfig. Audio is served with byte ranges (206 +
 * Content-Range), for `Range:` headers and for the `range=a-b` query parameter.
 */
class StandInServer(private val requestedPort: Int = 0) : Closeable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 64)
    private var executor: ExecutorService? = null

    /** The port the server listens on (the requested one, or a free one for 0). */
    val port: Int get() = server.address.port

    /** `http://127.0.0.1:<port>`: the value for `ellavan.baseUrl`. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** What the signed-in user did: liked songs, saved albums and playlists, subscriptions, own playlists. */
    val library = StandInLibrary()

    /** Every request seen, as `METHOD host/path?query`, for tests that check what a client asked. */
    val requests = CopyOnWriteArrayList<String>()

    /** Bodies posted to the events upload, in order. */
    val events = CopyOnWriteArrayList<String>()

    /** Status codes to answer instead of the computed ones, by host (e.g. `"catalog.example" to 503`). */
    val failures = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The version the update feed and the build feed announce. */
    @Volatile var latestVersion: String = "39"

    private val innertube = InnertubeStandIn(this)
    private val catalogApi = CatalogApiStandIn(this)
    private val feeds = FeedsStandIn(this)

    fun start(): StandInServer {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-server").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        return this
    }

    override fun close() {
        server.stop(0)
        executor?.shutdownNow()
    }

    /** A URL on this server for [host] and [pathAndQuery] (which starts with `/`). */
    fun url(host: String, pathAndQuery: String) = "$baseUrl/$host$pathAndQuery"

    /** A picture URL on this server; the `=w544-h544` tail is the size hint the image hosts use. */
    fun pictureUrl(key: String) = url(PICTURE_HOST, "/standin/$key=w544-h544")

    /** The same picture under its own host, for data the app keeps (shards, the releases cache): it does not name this port. */
    fun canonicalPictureUrl(key: String) = "https://$PICTURE_HOST/standin/$key=w544-h544"

    private fun serve(exchange: HttpExchange) {
        try {
            val raw = exchange.requestURI.rawPath
            val segments = raw.trimStart('/').split('/', limit = 2)
            val host = segments[0].substringBefore(':')
            val path = "/" + segments.getOrElse(1) { "" }
            val request = Request(
                method = exchange.requestMethod,
                host = host,
                path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8),
                rawQuery = exchange.requestURI.rawQuery,
                headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull().orEmpty() },
                body = exchange.requestBody.readBytes(),
            )
            requests += "${request.method} $host$path" + (request.rawQuery?.let { "?$it" } ?: "")
            val failure = failures[host]
            val response = when {
                failure != null -> Response.json(obj("error" to obj("code" to failure, "message" to "stand-in failure")), failure)
                else -> route(request)
            }
            send(exchange, request, response)
        } catch (e: Throwable) {
            runCatching { send(exchange, null, Response.json(obj("error" to obj("code" to 500, "message" to e.toString())), 500)) }
        } finally {
            exchange.close()
        }
    }

    private fun route(r: Request): Response = when {
        r.host == "music.youtube.com" || r.host == "youtubei.googleapis.com" || r.host == "www.youtube.com" ||
            r.host == "s.youtube.com" || r.host == "returnyoutubedislikeapi.com" -> innertube.handle(r)
        r.host == MEDIA_HOST || r.host.endsWith(".googlevideo.com") -> media(r)
        r.host == PICTURE_HOST || r.host == "i.ytimg.com" || r.host.endsWith(".ggpht.com") -> picture(r)
        r.host == "search.catalog.example" -> catalogApi.handle(r)
        else -> feeds.handle(r)
    }

    /** GET/HEAD `/videoplayback?id=<videoId>`: the song's WAV, whole or the asked byte range. */
    private fun media(r: Request): Response {
        val id = r.query("id") ?: r.path.substringAfterLast('/')
        val bytes = StandInCatalog.audio(id) ?: return Response.text("no such media: $id", 404)
        return Response(200, bytes, "audio/wav", mapOf("Accept-Ranges" to "bytes"))
    }

    private fun picture(r: Request): Response =
        Response(200, StandInCatalog.png(r.path.substringBefore('=')), "image/png", mapOf("Cache-Control" to "max-age=86400"))

    private fun send(exchange: HttpExchange, request: Request?, response: Response) {
        var status = response.status
        var body = response.body
        val headers = exchange.responseHeaders
        response.headers.forEach { (k, v) -> headers.add(k, v) }
        headers.set("Content-Type", response.contentType)
        // Byte ranges: a "Range: bytes=a-b" header, or googlevideo's "range=a-b" query parameter.
        val range = request?.takeIf { status == 200 && response.headers["Accept-Ranges"] == "bytes" }?.let {
            it.headers["range"]?.removePrefix("bytes=") ?: it.query("range")
        }
        if (range != null) {
            val total = body.size
            val (a, b) = range.substringBefore(',').split('-', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" }.trim() }
            val start = if (a.isEmpty()) (total - (b.toIntOrNull() ?: 0)).coerceAtLeast(0) else a.toIntOrNull() ?: 0
            val end = if (a.isEmpty() || b.isEmpty()) total - 1 else minOf(b.toInt(), total - 1)
            if (start >= total || start > end) {
                headers.set("Content-Range", "bytes */$total")
                status = 416
                body = ByteArray(0)
            } else if (request.headers["range"] != null) {
                headers.set("Content-Range", "bytes $start-$end/$total")
                status = 206
                body = body.copyOfRange(start, end + 1)
            } else {
                body = body.copyOfRange(start, end + 1)
            }
        }
        val noBody = request?.method == "HEAD" || status == 304 || status == 204
        if (noBody) {
            if (request?.method == "HEAD") headers.set("Content-Length", body.size.toString())
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, body.size.toLong().takeIf { it > 0 } ?: -1)
            exchange.responseBody.use { it.write(body) }
        }
    }

    companion object {
        const val MEDIA_HOST = "rr1---sn-standin.googlevideo.com"
        const val PICTURE_HOST = "lh3.googleusercontent.com"

        /** Starts a server on [port] (0: a free one). */
        @JvmStatic
        @JvmOverloads
        fun launch(port: Int = 0): StandInServer = StandInServer(port).start()
    }
}

/** One request, split into the original host and the rest. */
class Request(
    val method: String,
    val host: String,
    val path: String,
    val rawQuery: String?,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    val params: Map<String, List<String>> by lazy {
        rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            URLDecoder.decode(it.substringBefore('='), StandardCharsets.UTF_8) to
                URLDecoder.decode(it.substringAfter('=', ""), StandardCharsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
    }

    fun query(name: String): String? = params[name]?.firstOrNull()

    val text: String get() = String(body, StandardCharsets.UTF_8)

    /** The body as a JSON object (empty when there is none or it is not JSON). */
    val json: JsonObject by lazy { runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrElse { JsonObject(emptyMap()) } }

    /** The path segments after the host (`/album/MPREb_x` gives `[album, MPREb_x]`). */
    val segments: List<String> get() = path.trim('/').split('/').filter { it.isNotEmpty() }
}

class Response(val status: Int, val body: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        private val printer = Json { prettyPrint = false }
        fun json(value: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()) =
            Response(status, printer.encodeToString(JsonElement.serializer(), value).toByteArray(), "application/json; charset=utf-8", headers)
        fun text(value: String, status: Int = 200, contentType: String = "text/plain; charset=utf-8", headers: Map<String, String> = emptyMap()) =
            Response(status, value.toByteArray(), contentType, headers)
        fun empty(status: Int, headers: Map<String, String> = emptyMap()) = Response(status, ByteArray(0), "text/plain", headers)
    }
}

/** A JSON value from a Kotlin one: null, strings, numbers, booleans, lists, maps and JSON values. */
fun j(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to j(v) })
    is Iterable<*> -> JsonArray(value.map(::j))
    else -> JsonPrimitive(value.toString())
}

/** A JSON object with the keys in order; a null value is written as JSON null (the key stays). */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(linkedMapOf(*pairs.map { it.first to j(it.second) }.toTypedArray()))

/** Runs the stand-in server alone: `[port]` (default 0, a free port); prints the base URL and waits. */
fun main(args: Array<String>) {
    val server = StandInServer.launch(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(server.baseUrl)
    System.out.flush()
    Runtime.getRuntime().addShutdownHook(Thread { server.close() })
    Thread.currentThread().join()
}
