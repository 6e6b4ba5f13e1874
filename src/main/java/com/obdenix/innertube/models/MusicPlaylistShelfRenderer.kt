package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.MusicPlaylistShelfRendererSerializer::class)
class MusicPlaylistShelfRenderer(
    val playlistId: String? = null,
    contents: List<*>? = null,
    val collapsedItemCount: Int,
    val continuations: List<com.obdenix.innertube.models.Continuation>? = null,
) {
    /**
     * The shelf's items, each wrapped as in the JSON (`{"musicResponsiveListItemRenderer": ...}`): the table entry
     * [MusicPlaylistShelfRendererSerializer] decodes them with reads [MusicShelfRenderer.Content]s.
     */
    @Suppress("UNCHECKED_CAST")
    val contents: List<com.obdenix.innertube.models.MusicShelfRenderer.Content>? = contents as List<com.obdenix.innertube.models.MusicShelfRenderer.Content>?
    companion object {
        /** The lazily built serializers of the elements, by index, that [MusicPlaylistShelfRendererSerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<String>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicShelfRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<Int>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Continuation>>() })
    }
}
