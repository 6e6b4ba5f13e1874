package app.simpmusic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

/** The serializer of one item of the SimpMusic lyrics answers (app.player.LazyValueFactory kind 5 lists them); the items are read as JSON objects. */
val SimpMusicItemSerializer: KSerializer<JsonObject> = JsonObject.serializer()
