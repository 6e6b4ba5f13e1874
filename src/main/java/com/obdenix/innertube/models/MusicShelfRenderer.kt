package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.MusicShelfRendererSerializer::class)
class MusicShelfRenderer(
    val title: com.obdenix.innertube.models.Runs? = null,
    contents: List<*>? = null,
    val continuations: List<com.obdenix.innertube.models.Continuation>? = null,
    val bottomEndpoint: com.obdenix.innertube.models.NavigationEndpoint? = null,
    val moreContentButton: com.obdenix.innertube.models.Button? = null,
) {
    /**
     * The shelf's items, each wrapped as in the JSON (`{"musicResponsiveListItemRenderer": ...}`): the table entry
     * [MusicShelfRendererSerializer] decodes them with reads [Content]s, whatever element type its local names.
     */
    @Suppress("UNCHECKED_CAST")
    val contents: List<com.obdenix.innertube.models.MusicShelfRenderer.Content>? = contents as List<com.obdenix.innertube.models.MusicShelfRenderer.Content>?
    companion object {
        /** The lazily built serializers of the elements, by index, that [MusicShelfRendererSerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Runs>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicShelfRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Continuation>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.NavigationEndpoint>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Button>() })
    }

    @Serializable(with = com.obdenix.innertube.models.MusicShelfContentSerializer::class)
    class Content(
        val musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer? = null,
        val continuationItemRenderer: com.obdenix.innertube.models.ContinuationItemRenderer? = null,
    ) {
        /** The constructor [MusicShelfContentSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer?, continuationItemRenderer: com.obdenix.innertube.models.ContinuationItemRenderer?) : this(musicResponsiveListItemRenderer, continuationItemRenderer)
    }
}
