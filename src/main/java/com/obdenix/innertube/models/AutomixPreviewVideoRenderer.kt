/*
 * Models an automix preview block: a required Content that wraps a required
 * AutomixPlaylistVideoRenderer, whose NavigationEndpoint is the only payload. The two outer levels
 * are built by named serializers through constructors that take the read mask and nullable values.
 * Those constructors throw IllegalArgumentException, with the element's name as message, when a
 * child is null, so a missing element stops decoding instead of producing a partly filled object.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.AutomixPreviewVideoRendererSerializer::class)
class AutomixPreviewVideoRenderer(
    val content: com.obdenix.innertube.models.AutomixPreviewVideoRenderer.Content,
) {
    /** The constructor [AutomixPreviewVideoRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen1: Int, content: com.obdenix.innertube.models.AutomixPreviewVideoRenderer.Content?) : this(requireNotNull(content) { "content" })

    /**
     * Content is required inside the preview, and its single child is required in turn, so both
     * levels fail on absence rather than yielding null.
     */
    @Serializable(with = com.obdenix.innertube.models.AutomixPreviewVideoRendererContentSerializer::class)
    class Content(
        val automixPlaylistVideoRenderer: com.obdenix.innertube.models.AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer,
    ) {

        // This class uses the plugin-generated serializer, and navigationEndpoint has no default,
        // so the library treats that element as required and rejects a payload without it.
        @Serializable
        class AutomixPlaylistVideoRenderer(val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint)
        /** The constructor [AutomixPreviewVideoRendererContentSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, automixPlaylistVideoRenderer: com.obdenix.innertube.models.AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer?) : this(requireNotNull(automixPlaylistVideoRenderer) { "automixPlaylistVideoRenderer" })
    }
}
