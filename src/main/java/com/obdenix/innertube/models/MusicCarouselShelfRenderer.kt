/*
 * Models a carousel shelf. The outer class and `Content` are read by named serializers that call
 * `(Int, ...)` constructors, while `Header` and its basic renderer use generated serializers. The
 * secondary constructor requires `contents` and `itemSize` and passes `header` and
 * `numItemsPerColumn` through unchanged. The companion's `childSerializers` array gives the
 * element serializers by index, so its order must follow the primary constructor: header 0,
 * contents 1, itemSize 2, numItemsPerColumn 3.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * `contents` and `itemSize` are required. A shelf without `itemSize` reaches the secondary
 * constructor with null and throws with message "itemSize", while an empty `contents` list is
 * accepted. If both are null, `contents` is checked first and named in the error.
 */
@Serializable(with = com.obdenix.innertube.models.MusicCarouselShelfRendererSerializer::class)
class MusicCarouselShelfRenderer(
    val header: com.obdenix.innertube.models.MusicCarouselShelfRenderer.Header? = null,
    val contents: List<com.obdenix.innertube.models.MusicCarouselShelfRenderer.Content>,
    val itemSize: String,
    val numItemsPerColumn: Int? = null,
) {

    /**
     * `title` has no default, so the generated serializer fails on a header object without it.
     * `strapline`, `thumbnail` and `moreContentButton` may be absent.
     */
    @Serializable
    class MusicCarouselShelfBasicHeaderRenderer(val strapline: com.obdenix.innertube.models.Runs? = null, val title: com.obdenix.innertube.models.Runs, val thumbnail: com.obdenix.innertube.models.ThumbnailRenderer? = null, val moreContentButton: com.obdenix.innertube.models.Button? = null)

    /**
     * A header without `musicCarouselShelfBasicHeaderRenderer` decodes to a header holding null,
     * so readers must check it before use.
     */
    @Serializable
    class Header(val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRenderer? = null)
    /** The constructor [MusicCarouselShelfRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, header: com.obdenix.innertube.models.MusicCarouselShelfRenderer.Header?, contents: List<com.obdenix.innertube.models.MusicCarouselShelfRenderer.Content>?, itemSize: String?, numItemsPerColumn: Int?) : this(header, requireNotNull(contents) { "contents" }, requireNotNull(itemSize) { "itemSize" }, numItemsPerColumn)
    /**
     * Each entry's lambda resolves its serializer by reified type, and the array is typed `Any?`,
     * so types do not catch a reordering. Entry 1 resolves `List<Content>`, so list items pass
     * through `MusicCarouselShelfContentSerializer`.
     */
    companion object {
        /** The lazily built serializers of the elements, by index, that [MusicCarouselShelfRendererSerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.MusicCarouselShelfRenderer.Header>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicCarouselShelfRenderer.Content>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<String>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<Int>() })
    }

    /**
     * All three members are nullable with null defaults. An item carrying only one renderer key
     * leaves the other two null, and an item with none of them yields an all-null `Content` rather
     * than an error.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicCarouselShelfContentSerializer::class)
    class Content(
        val musicTwoRowItemRenderer: com.obdenix.innertube.models.MusicTwoRowItemRenderer? = null,
        val musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer? = null,
        val musicNavigationButtonRenderer: com.obdenix.innertube.models.MusicNavigationButtonRenderer? = null,
    ) {
        /** The constructor [MusicCarouselShelfContentSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicTwoRowItemRenderer: com.obdenix.innertube.models.MusicTwoRowItemRenderer?, musicResponsiveListItemRenderer: com.obdenix.innertube.models.MusicResponsiveListItemRenderer?, musicNavigationButtonRenderer: com.obdenix.innertube.models.MusicNavigationButtonRenderer?) : this(musicTwoRowItemRenderer, musicResponsiveListItemRenderer, musicNavigationButtonRenderer)
    }
}
