package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.MusicQueueRendererSerializer::class)
class MusicQueueRenderer(
    val content: com.obdenix.innertube.models.MusicQueueRenderer.Content? = null,
    val header: com.obdenix.innertube.models.MusicQueueRenderer.Header? = null,
) {
    /** The constructor [MusicQueueRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen1: Int, content: com.obdenix.innertube.models.MusicQueueRenderer.Content?, header: com.obdenix.innertube.models.MusicQueueRenderer.Header?) : this(content, header)

    @Serializable(with = com.obdenix.innertube.models.MusicQueueRendererContentSerializer::class)
    class Content(
        val playlistPanelRenderer: com.obdenix.innertube.models.PlaylistPanelRenderer,
    ) {
        /** The constructor [MusicQueueRendererContentSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, playlistPanelRenderer: com.obdenix.innertube.models.PlaylistPanelRenderer?) : this(requireNotNull(playlistPanelRenderer) { "playlistPanelRenderer" })
    }

    @Serializable
    class Header(val musicQueueHeaderRenderer: MusicQueueHeaderRenderer? = null) {

        @Serializable(with = com.obdenix.innertube.models.MusicQueueHeaderRendererSerializer::class)
        class MusicQueueHeaderRenderer(
            val title: com.obdenix.innertube.models.Runs? = null,
            val subtitle: com.obdenix.innertube.models.Runs? = null,
        ) {
            /** The constructor [MusicQueueHeaderRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, title: com.obdenix.innertube.models.Runs?, subtitle: com.obdenix.innertube.models.Runs?) : this(title, subtitle)
        }
    }
}
