/*
 * Fetches lyrics from the LrcLib API through one lazily built ktor client. getLyrics tries the
 * exact lookup and, when it finds nothing usable, falls back to search and keeps the candidate
 * nearest in duration, within 2.0. getAllLyrics applies the same duration filter to the search and
 * passes each distinct text to its callback.
 */
package com.talvito.ellavan.lyrics.lrclib

import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import lyricsexceptions.LyricsNotFoundException
import kotlin.math.abs

/**
 * The LrcLib client: `GET https://lrclib.net/api/get` (exact match by title, artist, album, duration) and
 * `GET /api/search` (candidates by title and artist). Its config is the one the code keeps for it (lenient
 * JSON, unknown keys ignored, the lrclib.net base, expectSuccess), with [NetConfig.KtorPlugin].
 */
object LrcLib {
    /**
     * Every field has a default, so responses that omit keys still decode.
     */
    @Serializable
    data class Track(
        val id: Long = 0,
        val trackName: String = "",
        val artistName: String = "",
        val albumName: String? = null,
        val duration: Double = 0.0,
        val instrumental: Boolean = false,
        val plainLyrics: String? = null,
        val syncedLyrics: String? = null,
    )

    /**
     * Built on first use; expectSuccess makes error statuses throw ClientRequestException, which
     * getLyrics uses to detect a 404.
     */
    private val client by lazy {
        HttpClient(CIO) {
            install(ContentNegotiation) {
                json(Json { isLenient = true; ignoreUnknownKeys = true })
            }
            defaultRequest { url("https://lrclib.net") }
            expectSuccess = true
            install(NetConfig.KtorPlugin)
        }
    }

    /** The best lyrics of the song: synced when there are, else plain. */
    suspend fun getLyrics(title: String, artist: String, duration: Int, album: String? = null): Result<String> = runCatching {
        val exact = try {
            client.get("/api/get") {
                parameter("track_name", title)
                parameter("artist_name", artist)
                album?.let { parameter("album_name", it) }
                // A duration of zero or less is left out, so the exact lookup matches on names
                // alone.
                if (duration > 0) parameter("duration", duration)
            }.body<Track>()
        } catch (e: ClientRequestException) {
            // Only a 404 means no exact match; any other error status is rethrown and ends as a
            // failed Result.
            if (e.response.status != HttpStatusCode.NotFound) throw e
            null
        }
        // Example: duration 200 with candidates at 198.5 and 203 picks 198.5 (gap 1.5, within
        // 2.0); with only 203 the gap is 3 and nothing is chosen. Without a duration every gap is
        // 0, so the first candidate with lyrics wins.
        val track = exact?.takeIf { it.syncedLyrics != null || it.plainLyrics != null }
            ?: search(title, artist).filter { it.syncedLyrics != null || it.plainLyrics != null }
                .minByOrNull { if (duration > 0) abs(it.duration - duration) else 0.0 }
                ?.takeIf { duration <= 0 || abs(it.duration - duration) <= 2.0 }
        // Having no usable track becomes LyricsNotFoundException inside the failed Result.
        track?.syncedLyrics ?: track?.plainLyrics ?: throw LyricsNotFoundException()
    }

    suspend fun search(title: String, artist: String): List<Track> =
        client.get("/api/search") {
            parameter("track_name", title)
            parameter("artist_name", artist)
        }.body()

    /** Every candidate with lyrics, synced ones first. */
    suspend fun getAllLyrics(title: String, artist: String, duration: Int, callback: (String) -> Unit) {
        // The sort is stable, so search order is kept within the synced and plain groups.
        search(title, artist)
            .filter { duration <= 0 || abs(it.duration - duration) <= 2.0 }
            .sortedBy { if (it.syncedLyrics != null) 0 else 1 }
            .mapNotNull { it.syncedLyrics ?: it.plainLyrics }
            .distinct()
            .forEach(callback)
    }
}
