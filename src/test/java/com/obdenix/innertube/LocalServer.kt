package com.obdenix.innertube

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talvito.ellavan.net.NetConfig
import java.net.InetSocketAddress

/**
 * A tiny HTTP server on loopback for the network client tests: [handler] answers each request (method, path
 * under the base, query, body) with a status, headers and body. Installs itself as the [NetConfig] base, so
 * the app's clients reach it under `<base>/<host>/<path>`.
 */
class LocalServer(private val handler: (Request) -> Response) : AutoCloseable {
    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)
    class Response(val status: Int, val body: ByteArray = ByteArray(0), val headers: Map<String, String> = emptyMap()) {
        constructor(status: Int, body: String, headers: Map<String, String> = mapOf("Content-Type" to "application/json")) :
            this(status, body.toByteArray(), headers)
    }

    val requests = java.util.Collections.synchronizedList(ArrayList<Request>())
    /**
     * Port 0 asks the system for any free port; the real port is read back into base only after
     * start.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base: String

    init {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        // NetConfig.load() runs after the property is set, so it picks up this server's base; the
        // property is process-wide, so two servers open at once would overwrite each other.
        System.setProperty(NetConfig.PROPERTY, base)
        NetConfig.load()
    }

    private fun answer(exchange: HttpExchange) {
        // Header names are lowercased and repeated values joined with commas, so a handler finds
        // "content-type" whatever case the client sent.
        val request = Request(
            exchange.requestMethod,
            exchange.requestURI.rawPath,
            exchange.requestURI.rawQuery,
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
            exchange.requestBody.readBytes().decodeToString(),
        )
        requests += request
        // A handler that throws is answered with a 500 carrying the exception text, so the client
        // still gets a reply and the test can see the error.
        val response = try {
            handler(request)
        } catch (e: Throwable) {
            Response(500, e.toString(), mapOf("Content-Type" to "text/plain"))
        }
        response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        // A length of -1 tells HttpExchange that no body follows; a 304 or an empty body takes
        // that path, others send their exact size, e.g. 2 bytes for "{}".
        exchange.sendResponseHeaders(response.status, if (response.status == 304 || response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty() && response.status != 304) exchange.responseBody.use { it.write(response.body) }
        exchange.close()
    }

    override fun close() {
        server.stop(0)
        System.clearProperty(NetConfig.PROPERTY)
        NetConfig.load()
    }
}
