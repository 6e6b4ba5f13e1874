package com.talvito.ellavan.net

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.encodedPath
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import java.io.File

/**
 * The one network setting: a base URL that every client is pointed at instead of the hosts the code
 * names. Unset (the default), every URL stays as the code wrote it.
 *
 * Read once, at the first request (or when the app start calls [load]), from the first of:
 *  1. the system property `ellavan.baseUrl`,
 *  2. the environment variable `ELLAVAN_BASE_URL`,
 *  3. the first line of the file named by the system property `ellavan.baseUrlFile`, else of the file
 *     `ellavan-base-url` in the working directory.
 *
 * With a base set, `https://host[:port]/path?query` becomes `<base>/host/path?query`, so one local server
 * can answer for every host and still tell them apart by the first path segment
 * (`http://127.0.0.1:8123/music.youtube.com/youtubei/v1/browse`).
 */
object NetConfig {
    const val PROPERTY = "ellavan.baseUrl"
    const val FILE_PROPERTY = "ellavan.baseUrlFile"
    const val ENV = "ELLAVAN_BASE_URL"
    const val FILE_NAME = "ellavan-base-url"

    @Volatile
    private var loaded = false

    @Volatile
    private var baseUrl: String? = null

    /** The base every client is pointed at, or null when the code's own hosts are used. */
    @JvmStatic
    val base: String?
        get() {
            if (!loaded) load()
            return baseUrl
        }

    /** Reads the setting again (the app start calls this once; tests may call it after setting it). */
    @JvmStatic
    @Synchronized
    fun load(): String? {
        val fromFile = {
            val file = System.getProperty(FILE_PROPERTY)?.let(::File) ?: File(FILE_NAME)
            runCatching { file.takeIf { it.isFile }?.readLines()?.firstOrNull { it.isNotBlank() } }.getOrNull()
        }
        val raw = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(ENV)?.takeIf { it.isNotBlank() }
            ?: fromFile()
        baseUrl = raw?.trim()?.trimEnd('/')
        loaded = true
        return baseUrl
    }

    /** [url] as the clients must ask for it: unchanged without a base, else moved under the base. */
    @JvmStatic
    fun url(url: String): String {
        val base = base ?: return url
        if (url.startsWith(base)) return url
        val m = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://([^/?#]+)(.*)$").find(url) ?: return url
        val (authority, rest) = m.destructured
        val tail = if (rest.isEmpty() || rest[0] != '/') "/$rest" else rest
        return "$base/$authority$tail"
    }

    /** Moves a ktor request URL under the base (no-op without one). */
    fun rewrite(builder: URLBuilder) {
        val base = base ?: return
        val current = builder.buildString()
        if (current.startsWith(base)) return
        val b = Url(base)
        val hostSegment = if (builder.port == builder.protocol.defaultPort || builder.port == 0) builder.host
        else "${builder.host}:${builder.port}"
        val path = builder.encodedPath
        builder.protocol = URLProtocol.createOrDefault(b.protocol.name)
        builder.host = b.host
        builder.port = b.port
        builder.encodedPath = b.encodedPath.trimEnd('/') + "/" + hostSegment + (if (path.startsWith("/")) path else "/$path")
    }

    /** The ktor plugin that applies [rewrite] to every request of a client. */
    val KtorPlugin = createClientPlugin("EllavanBaseUrl") {
        onRequest { request, _ -> rewrite(request.url) }
    }

    /**
     * A ktor client config block that only installs [KtorPlugin]: where the code builds a bare `HttpClient()`,
     * `HttpClient(NetConfig.config)` is the same client pointed by the setting.
     */
    @JvmField
    val config: HttpClientConfig<*>.() -> Unit = { install(KtorPlugin) }

    /** Installs [KtorPlugin] in a ktor client config. */
    @JvmStatic
    fun install(config: HttpClientConfig<*>) {
        config.install(KtorPlugin)
    }

    /** The OkHttp interceptor that applies [url] to every request of a client. */
    @JvmField
    val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val moved = url(request.url.toString())
        if (moved == request.url.toString()) chain.proceed(request)
        else chain.proceed(request.newBuilder().url(moved.toHttpUrl()).build())
    }
}
