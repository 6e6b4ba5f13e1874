/*
 * Builds a click event as a JSON object on each invocation, from the query, id, rank and kind
 * fixed at construction.
 */
package app.tracking

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ClickEventBuilder(
    val query: String,
    val id: String,
    val rank: Int,
    val kind: String,
) : () -> JsonObject {

    override fun invoke(): JsonObject {
        // Read on every call, so reusing one instance gives each event its own timestamp.
        val now = System.currentTimeMillis()
        return buildJsonObject {
            put("type", "click")
            put("t", now)
            put("q", query)
            put("id", id)
            put("kind", kind)
            put("rank", rank)
        }
    }
}

/** The name the search screen builds a click event under. */
typealias ClickEvent = ClickEventBuilder
