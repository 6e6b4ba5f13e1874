package app.tracking

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** Helpers for event batches: payload assembly and batch size limits. */
internal object EventPayloads {

    const val EVENT_IMPRESSION = "impression"

    /**
     * Impressions are detected by exact prefix. A line where `type` is not the first key, or has
     * extra spacing, is not counted.
     */
    private val impressionPrefix = "{\"type\":\"$EVENT_IMPRESSION\""

    val eventIdPattern = Regex("^[\\w:.\\-]{1,80}$")
    val videoIdPattern = Regex("^[A-Za-z0-9_-]{11}$")

    /** Builds the request body from already-serialized event lines. */
    fun buildPayload(device: String, eventLines: List<String>, appVer: String): String =
        buildString {
            // `JsonPrimitive` quotes and escapes these strings. Event lines are inserted raw and
            // must already be valid JSON.
            append("{\"device\":").append(JsonPrimitive(device))
            append(",\"app_ver\":").append(JsonPrimitive(appVer))
            append(",\"debug\":false,\"events\":[")
            eventLines.joinTo(this, ",")
            append("]}")
        }


    /** Takes leading lines while their impression ids add up to at most 500. */
    fun List<String>.limitBatch(): List<String> {
        var impressionIdCount = 0
        val batch = takeWhile { line ->
            if (line.startsWith(impressionPrefix)) {
                // An impression line that fails to parse counts as 0 ids.
                impressionIdCount += runCatching {
                    Json.parseToJsonElement(line).jsonObject["ids"]?.jsonArray?.size ?: 0
                }.getOrDefault(0)

                // Example: lines with 300 and 250 ids reach 550 at the second, so the batch keeps
                // only the first.
                if (impressionIdCount > 500) return@takeWhile false
            }
            true
        }
        return batch.ifEmpty { take(1) } // one oversized/invalid line must not jam the queue
    }
}
