package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.PlaylistPanelVideoWrapperRendererSerializer::class)
class PlaylistPanelVideoWrapperRenderer(
    val primaryRenderer: com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer? = null,
    val counterpart: List<com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.Counterpart>? = null,
) {
    /** The constructor [PlaylistPanelVideoWrapperRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, primaryRenderer: com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer?, counterpart: List<com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.Counterpart>?) : this(primaryRenderer, counterpart)
    companion object {
        /** The lazily built serializers of the elements, by index, that [PlaylistPanelVideoWrapperRendererSerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.Counterpart>>() })
    }

    @Serializable(with = com.obdenix.innertube.models.PlaylistPanelVideoWrapperRendererWrappedRendererSerializer::class)
    class WrappedRenderer(
        val playlistPanelVideoRenderer: com.obdenix.innertube.models.PlaylistPanelVideoRenderer? = null,
    ) {
        /** The constructor [PlaylistPanelVideoWrapperRendererWrappedRendererSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, playlistPanelVideoRenderer: com.obdenix.innertube.models.PlaylistPanelVideoRenderer?) : this(playlistPanelVideoRenderer)
    }

    @Serializable(with = com.obdenix.innertube.models.PlaylistPanelVideoWrapperRendererCounterpartSerializer::class)
    class Counterpart(
        val counterpartRenderer: com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer? = null,
    ) {
        /** The constructor [PlaylistPanelVideoWrapperRendererCounterpartSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, counterpartRenderer: com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer?) : this(counterpartRenderer)
    }
}
