/*
 * Models a grid block: a list of MusicTwoRowItemRenderer items, an optional header holding title
 * runs, and an optional list of nullable continuation endpoints. GridRendererSerializer fills a
 * constructor that takes the read mask and rejects only a null items list. An empty items list is
 * accepted. The element serializers come from the companion table and are built on first use.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.GridRendererSerializer::class)
class GridRenderer(
    val header: com.obdenix.innertube.models.GridRenderer.Header? = null,
    val items: List<com.obdenix.innertube.models.MusicTwoRowItemRenderer>,
    val continuations: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint?>? = null,
) {
    /** The constructor [GridRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen0: Int, header: com.obdenix.innertube.models.GridRenderer.Header?, items: List<com.obdenix.innertube.models.MusicTwoRowItemRenderer>?, continuations: List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint?>?) : this(header, requireNotNull(items) { "items" }, continuations)
    /**
     * Entries 0, 1 and 2 follow the constructor order header, items, continuations. Each
     * LazySerializer builds its serializer only on the first read of value, so the deeply nested
     * endpoint type is not resolved until decoding reaches it.
     */
    companion object {
        /** The lazily built serializers of the elements, by index, that [GridRendererSerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.GridRenderer.Header>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicTwoRowItemRenderer>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint?>>() })
    }

    /**
     * A header is optional in GridRenderer, but once present its gridHeaderRenderer is required,
     * and the mask constructor throws if it is null.
     */
    @Serializable(with = com.obdenix.innertube.models.GridHeaderSerializer::class)
    class Header(
        val gridHeaderRenderer: com.obdenix.innertube.models.GridRenderer.Header.GridHeaderRenderer,
    ) {

        /**
         * This class uses the plugin-generated serializer; title defaults to null, so a header
         * renderer without a title still decodes.
         */
        @Serializable
        class GridHeaderRenderer(val title: com.obdenix.innertube.models.Runs? = null)
        /** The constructor [GridHeaderSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen0: Int, gridHeaderRenderer: com.obdenix.innertube.models.GridRenderer.Header.GridHeaderRenderer?) : this(requireNotNull(gridHeaderRenderer) { "gridHeaderRenderer" })
    }
}
