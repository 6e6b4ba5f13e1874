package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = briredex.CreatePlaylistResponseSerializer::class)
class CreatePlaylistResponse(
    val playlistId: String,
) {
    /** The constructor [CreatePlaylistResponseSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, playlistId: String?) : this(requireNotNull(playlistId) { "playlistId" })
}
