package com.talvito.ellavan.recognition.shazam

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import recognition.RecognitionFailure
import recognition.RecognitionNoMatch
import recognition.RecognitionResponse
import recognition.RecognitionResult
import recognition.RecognitionSuccess
import recognition.RetryableShazamException
import timber.log.Timber

class ShazamRecognizer {
    companion object {
        val instance = ShazamRecognizer()
        private val rateLimiter = Semaphore(2)
        private val requestLock = Mutex()
        private var lastCallMillis = 0L

        private val httpClient by lazy {
            HttpClient {
                install(ContentNegotiation) {
                    json(Json { ignoreUnknownKeys = true })
                }
                install(com.talvito.ellavan.net.NetConfig.KtorPlugin)
            }
        }
        private const val SHAZAM_API_URL = "https://amp.shazam.com/discovery/v5/en/US/android/-/tag"
        private val userAgents = listOf(
            "Dalvik/2.1.0 (Linux; U; Android 5.0.2; VS980 4G Build/LRX22G)",
            "Dalvik/1.6.0 (Linux; U; Android 4.4.2; SM-T210 Build/KOT49H)",
            "Dalvik/2.1.0 (Linux; U; Android 5.1.1; SM-P905V Build/LMY47X)",
            "Dalvik/2.1.0 (Linux; U; Android 6.0.1; SM-G920F Build/MMB29K)",
            "Dalvik/2.1.0 (Linux; U; Android 5.0; SM-G900F Build/LRX21T)",
        )
        private val timeZones = listOf(
            "Europe/Paris",
            "Europe/London",
            "America/New_York",
            "America/Los_Angeles",
            "Asia/Tokyo",
            "Asia/Dubai",
        )
    }

    suspend fun recognize(signature: String, sampleMs: Long): RecognitionResponse {
        rateLimiter.acquire()
        return try {
            recognizeWithRetry(signature, sampleMs)
        } finally {
            rateLimiter.release()
        }
    }

    private suspend fun awaitRateLimit() {
        requestLock.withLock {
            val now = System.currentTimeMillis()
            val wait = 1_000L - (now - lastCallMillis)
            if (wait > 0) delay(wait)
            lastCallMillis = System.currentTimeMillis()
        }
    }

    private suspend fun recognizeWithRetry(
        signature: String,
        sampleMs: Long,
    ): RecognitionResponse {
        var lastException: Exception? = null
        repeat(3) { attempt ->
            awaitRateLimit()
            try {
                return requestRecognition(signature, sampleMs)
            } catch (e: CancellationException) {
                throw e
            } catch (e: RetryableShazamException) {
                Timber.tag("ShazamApi").e(e, "Retryable error (attempt %d/%d)", attempt + 1, 3)
                lastException = e
                if (attempt < 2) {
                    // Exponential backoff before the next attempt
                    delay(2000L * (1 shl attempt))
                }
            } catch (e: Exception) {
                Timber.tag("ShazamApi").e(e, "Non-retryable error")
                return RecognitionFailure(e)
            }
        }
        return RecognitionFailure(
            lastException ?: Exception("Recognition failed after 3 attempts")
        )
    }

    private suspend fun requestRecognition(
        signature: String,
        sampleMs: Long,
    ): RecognitionResponse {
        val timestamp = System.currentTimeMillis() / 1000
        val uuid1 = UUID.randomUUID().toString().uppercase()
        val uuid2 = UUID.randomUUID().toString()

        // Each request carries a random location, time zone and user agent
        val request = ShazamRequestJson(
            geolocation = ShazamRequestJson.Geolocation(
                altitude = Random.nextDouble() * 400 + 100,
                latitude = Random.nextDouble() * 180 - 90,
                longitude = Random.nextDouble() * 360 - 180,
            ),
            signature = ShazamRequestJson.Signature(
                samplems = sampleMs,
                timestamp = timestamp,
                uri = signature,
            ),
            timestamp = timestamp,
            timezone = timeZones.random(),
        )

        Timber.tag("ShazamApi").d("Posting to Shazam")

        val response = httpClient.post("$SHAZAM_API_URL/$uuid1/$uuid2") {
            parameter("sync", "true")
            parameter("webv3", "true")
            parameter("sampling", "true")
            parameter("connected", "")
            parameter("shazamapiversion", "v3")
            parameter("sharehub", "true")
            parameter("video", "v3")
            header(HttpHeaders.UserAgent, userAgents.random())
            header(HttpHeaders.ContentLanguage, "en_US")
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        if (!response.status.isSuccess()) {
            val status = response.status.value
            Timber.tag("ShazamApi").e("Request failed with status %d", status)
            return when (status) {
                404 -> RecognitionNoMatch
                429 -> throw RetryableShazamException("Too many requests (429)")
                in 500..599 -> throw RetryableShazamException("Shazam service temporarily unavailable ($status)")
                else -> RecognitionFailure(Exception("Recognition failed (error $status)"))
            }
        }

        val shazamResponse = response.body<ShazamResponseJson>()

        Timber.tag("ShazamApi").d("Response received")

        val track = shazamResponse.track ?: return RecognitionNoMatch

        val sections = track.sections
        val hub = track.hub

        // Extract metadata
        val songSection = sections?.firstOrNull { it?.type == "SONG" }
        val metadata = songSection?.metadata

        val album = metadata?.firstOrNull { it?.title == "Album" }?.text
        val label = metadata?.firstOrNull { it?.title == "Label" }?.text
        val released = metadata?.firstOrNull { it?.title == "Released" }?.text

        // Extract lyrics
        val lyrics = sections?.firstOrNull { it?.type == "LYRICS" }?.lyrics

        // Extract Apple Music action
        val appleAction = hub?.options
            ?.firstOrNull { it?.providerName?.contains("apple", ignoreCase = true) == true }
            ?.actions?.firstOrNull()

        // Extract Spotify URI
        val spotifyProvider = hub?.providers
            ?.firstOrNull { it?.type?.contains("spotify", ignoreCase = true) == true }
        val spotifyUrl = spotifyProvider?.actions?.firstOrNull()?.uri

        // Extract YouTube video ID
        val videoAction = hub?.options
            ?.firstOrNull { it?.type?.contains("video", ignoreCase = true) == true }
            ?.actions?.firstOrNull()
        val videoId = videoAction?.uri?.let { uri ->
            uri.substringAfterLast("v=", "").ifEmpty { null }
                ?: uri.substringAfterLast("/", "").takeIf { it.length == 11 }
        }

        val result = RecognitionResult(
            artist = track.artist ?: shazamResponse.artist ?: "",
            title = track.title ?: "",
            subtitle = track.subtitle ?: "",
            album = album,
            coverArt = track.images?.coverArt,
            coverArtHq = track.images?.coverArtHq,
            genre = track.genres?.name,
            releaseDate = released,
            label = label,
            lyrics = lyrics,
            shazamUrl = track.url,
            appleMusicUrl = appleAction?.uri,
            spotifyUrl = spotifyUrl,
            shazamKey = track.key,
            videoId = videoId,
        )

        return RecognitionSuccess(result)
    }
}
