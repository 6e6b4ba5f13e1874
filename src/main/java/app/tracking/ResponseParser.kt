package app.tracking

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the accepted and dropped counters from a response body. A missing dropped count
 * defaults to 0 and a missing accepted count to null; a body that can't be read yields
 * both defaults.
 */
internal object ResponseParser {
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Any parse failure, including a body that is not a JSON object, falls back to null accepted
     * and 0 dropped.
     */
    fun parseResponse(body: String): TrackingUploadCounters = runCatching {
        val root = json.parseToJsonElement(body).jsonObject
        // A value present but not an integer is treated the same as a missing one.
        val received = root["accepted"]?.jsonPrimitive?.content?.toIntOrNull()
        val droppedByServer = root["impressionsDropped"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
        TrackingUploadCounters(received = received, droppedByServer = droppedByServer)
    }.getOrElse { TrackingUploadCounters(received = null, droppedByServer = 0) }
}
