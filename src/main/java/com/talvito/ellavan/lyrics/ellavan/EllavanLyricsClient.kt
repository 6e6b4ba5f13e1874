/*
 * Fetches a video's lyrics from a remote resolver over HTTP and asks the same service to translate
 * lyric lines. resolve sends a GET with optional query hints, turns a 404 into null, and decodes
 * the JSON reply into the nested data classes. extras posts the lines as a JSON body and decodes
 * the reply. Both calls share one lazily built client, created on the first request.
 */
package com.talvito.ellavan.lyrics.ellavan

import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class EllavanLyricsClient {
    /**
     * Every field except videoId has a default, so a reply that leaves out the sync, source or
     * extras data still decodes.
     */
    @Serializable
    data class Resolved(
        val videoId: String,
        val lang: String? = null,
        val verified: Boolean = false,
        val hasSynced: Boolean = false,
        val sources: List<Source> = emptyList(),
        val lineTimes: LineTimes? = null,
        val syncTruncated: Double? = null,
        val lineExtras: LineExtras? = null,
    )

    @Serializable
    data class LineTimes(
        val type: String,
        val count: Int = 0,
        val times: List<Double> = emptyList(),
        val keys: List<String> = emptyList(),
        val offsetSec: Double? = null,
        val offsetFrom: String? = null,
    )

    @Serializable
    data class Source(
        val type: String,
        val url: String? = null,
        val songId: Long? = null,
        val feedPage: Int? = null,
        val feedUrl: String? = null,
        val offsetSec: Double? = null,
        val offsetFrom: String? = null,
        val browseId: String? = null,
        val trackId: Long? = null,
        val hash: String? = null,
        val krcId: Long? = null,
        val plain: String? = null,
        val syncedLrc: String? = null,
        val richSync: String? = null,
        val synced: Boolean = false,
        val origin: String? = null,
        val ref: String? = null,
        val catalogId: String? = null,
        val publicDomain: Double? = null,
        val borrowedFrom: String? = null,
        val syncedTruncated: Double? = null,
        val wordSyncPartial: Boolean? = null,
        val provenance: String? = null,
        val admittedBy: String? = null,
        val entryId: String? = null,
        val videoId: String? = null,
    )

    /**
     * Used only as the body of extras. It is serialized with the JSON keys videoId, lang and
     * lines.
     */
    @Serializable
    private data class ExtrasRequest(val videoId: String, val lang: String, val lines: List<String>)

    /**
     * Each language list is optional as a whole, and each of its entries may also be null.
     */
    @Serializable
    data class LineExtras(
        val keys: List<String> = emptyList(),
        val en: List<String?>? = null,
        val he: List<String?>? = null,
        val yi: List<String?>? = null,
        val roman: List<String?>? = null,
        val source: String? = null,
    )

    /**
     * The Ellavan lyrics resolver on the catalog host: `GET /lyrics/{videoId}` (optional `title`, `artist`,
     * `duration`) answers [Resolved] (404: none); `POST /lyrics/extras` with an [ExtrasRequest] answers the
     * translations of the lines ([LineExtras]).
     */
    private val client by lazy {
        HttpClient(CIO) {
            // ignoreUnknownKeys lets replies carry fields that these classes don't declare without
            // failing to decode. isLenient also accepts relaxed JSON syntax, such as unquoted
            // strings.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true }) }
            install(NetConfig.KtorPlugin)
        }
    }

    /** The resolved lyrics of [videoId], or null when the resolver has none. */
    suspend fun resolve(videoId: String, title: String? = null, artist: String? = null, duration: Int? = null): Resolved? {
        val response = client.get("$BASE/lyrics/$videoId") {
            title?.let { parameter("title", it) }
            artist?.let { parameter("artist", it) }
            // Only a positive duration is sent. For example, a duration of 0, or null, adds no
            // duration parameter.
            duration?.takeIf { it > 0 }?.let { parameter("duration", it) }
        }
        // This test must come before the check below. Otherwise a 404, which means the resolver
        // has no lyrics, would throw instead of returning null.
        if (response.status == HttpStatusCode.NotFound) return null
        // Any other status outside 2xx, for example 500, throws IllegalStateException with the
        // code in its message.
        check(response.status.value in 200..299) { "lyrics resolver answered HTTP ${response.status.value}" }
        return response.body()
    }

    /** Translations of [lines] of [videoId] into [lang]. */
    suspend fun extras(videoId: String, lang: String, lines: List<String>): LineExtras =
        client.post("$BASE/lyrics/extras") {
            // ContentNegotiation uses this content type to pick the JSON serializer for the body.
            // Unlike resolve, extras does not inspect the status and decodes the reply directly.
            contentType(ContentType.Application.Json)
            setBody(ExtrasRequest(videoId, lang, lines))
        }.body()

    companion object {
        // Both request paths are appended to this host root.
        const val BASE = "https://search.catalog.example"
    }
}
