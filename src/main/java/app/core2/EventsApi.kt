package app.core2

import app.tracking.EventPayloads
import app.tracking.UploadFailed
import app.tracking.UploadOutcome
import app.tracking.UploadPosted
import app.tracking.UploadRejected
import app.tracking.UploadUnauthorized
import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException

/**
 * The events upload: POSTs a batch of event lines as `{"device", "app_ver", "debug", "events":[...]}`
 * ([EventPayloads.buildPayload]) to [ENDPOINT], waiting at most [timeoutSeconds] for the answer.
 * 2xx: posted; 400/413/422: the server refuses the batch for good; 401/403: not allowed now; anything
 * else, or no answer: failed, to be tried again.
 */
class EventsApi(private val timeoutSeconds: Int) {
    private val client by lazy {
        HttpClient(CIO) {
            install(HttpTimeout) { requestTimeoutMillis = timeoutSeconds * 1000L }
            expectSuccess = false
            NetConfig.install(this)
        }
    }

    suspend fun postEvents(device: String, appVersion: String, lines: List<String>): UploadOutcome =
        try {
            val response = client.post(ENDPOINT) {
                contentType(ContentType.Application.Json)
                header("X-App-Version", appVersion)
                setBody(EventPayloads.buildPayload(device, lines, appVersion))
            }
            when (response.status.value) {
                in 200..299 -> UploadPosted
                400, 413, 422 -> UploadRejected
                401, 403 -> UploadUnauthorized
                else -> UploadFailed
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UploadFailed
        }

    companion object {
        const val ENDPOINT = "https://events.example/v1/events"
    }
}
