package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.serializers.PlaylistDeleteBodySerializer::class)
class PlaylistDeleteBody(
    val context: com.obdenix.innertube.models.Context,
    val playlistId: String,
) {
    /** The constructor [PlaylistDeleteBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(seenBits: Int, context: com.obdenix.innertube.models.Context?, playlistId: String?) : this(requireNotNull(context) { "context" }, requireNotNull(playlistId) { "playlistId" })
}
