package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.ItemSectionRendererSerializer::class)
class ItemSectionRenderer(
    val contents: List<com.obdenix.innertube.models.ItemSectionRenderer.Content>? = null,
    val header: com.obdenix.innertube.models.ItemSectionRenderer.Header? = null,
) {

    @Serializable
    class Header(val itemSectionTabbedHeaderRenderer: JsonElement? = null)
    /** The constructor [ItemSectionRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen1: Int, contents: List<com.obdenix.innertube.models.ItemSectionRenderer.Content>?, header: com.obdenix.innertube.models.ItemSectionRenderer.Header?) : this(contents, header)
    companion object {
        /** The lazily built serializers of the elements, by index, that [ItemSectionRendererSerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.ItemSectionRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.ItemSectionRenderer.Header>() })
        /** The lazily built serializers of the elements, by index, that [ItemSectionRendererSerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.ItemSectionRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.ItemSectionRenderer.Header>() })
    }

    @Serializable(with = com.obdenix.innertube.models.ItemSectionRendererContentSerializer::class)
    class Content(
        val musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer? = null,
    ) {
        /** The constructor [ItemSectionRendererContentSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer?) : this(musicResponsiveListItemRenderer)
    }
}
