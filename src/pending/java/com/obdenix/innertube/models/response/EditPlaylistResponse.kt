package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.response.EditPlaylistResponseSerializer::class)
class EditPlaylistResponse(
    val newHeader: com.obdenix.innertube.models.GridRenderer.Header? = null,
) {
    /** The constructor [EditPlaylistResponseSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, newHeader: com.obdenix.innertube.models.GridRenderer.Header?) : this(newHeader)
}
