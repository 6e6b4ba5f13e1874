package app.tracking

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The JSON lines of the small events (`{"type", "t", ...}`, the time taken when the line is built). */
internal object EventShapes {
    /** An action on an item (share, add to playlist...): `{"type", "t", "id", "device"}`. */
    fun eventPayload(device: String, eventType: String?, id: String): JsonObject = buildJsonObject {
        put("type", eventType ?: "event")
        put("t", System.currentTimeMillis())
        put("id", id)
        put("device", device)
    }

    /** A new session after the app was in the background for a while. */
    fun sessionStartPayload(): JsonObject = buildJsonObject {
        put("type", "session_start")
        put("t", System.currentTimeMillis())
    }
}
