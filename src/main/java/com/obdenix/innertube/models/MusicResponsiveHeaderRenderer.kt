/*
 * Models the header of a responsive page. The constructor takes `buttons` as `List<*>` and casts
 * it to `List<Button>` without checking any element. The companion's `lazySerializers` gives the
 * element serializers by index in constructor order: thumbnail 0, buttons 1, title 2, subtitle 3,
 * secondSubtitle 4, straplineTextOne 5. Entry 1 resolves `List<Button>`, so decoded buttons go
 * through `MusicResponsiveHeaderButtonSerializer`, which makes them the elements the cast names.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * `buttons` and `title` have no default and no secondary constructor is declared, so they must be
 * supplied non-null. An empty `buttons` list is allowed.
 */
@Serializable(with = app.innertube.serializers.MusicResponsiveHeaderRendererSerializer::class)
class MusicResponsiveHeaderRenderer(
    val thumbnail: com.obdenix.innertube.models.ThumbnailRenderer? = null,
    buttons: List<*>,
    val title: com.obdenix.innertube.models.Runs,
    val subtitle: com.obdenix.innertube.models.Runs? = null,
    val secondSubtitle: com.obdenix.innertube.models.Runs? = null,
    val straplineTextOne: com.obdenix.innertube.models.Runs? = null,
) {
    /** The header's buttons ([MusicResponsiveHeaderRendererSerializer] hands them over under its own element type). */
    @Suppress("UNCHECKED_CAST")
    val buttons: List<com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button> = buttons as List<com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button>
    /**
     * Entries 2 to 5 all resolve the `Runs` serializer, so swapping title, subtitle,
     * secondSubtitle or straplineTextOne would pass type checks and silently move values between
     * properties.
     */
    companion object {
        /** The lazily built serializers of the elements, by index, that [MusicResponsiveHeaderRendererSerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.ThumbnailRenderer>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Runs>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Runs>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Runs>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Runs>() })
    }

    /**
     * A button is either a play button or a menu. Both may be null, and nothing enforces that one
     * is set.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicResponsiveHeaderButtonSerializer::class)
    class Button(
        val musicPlayButtonRenderer: com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer? = null,
        val menuRenderer: com.obdenix.innertube.models.Menu.MenuRenderer? = null,
    ) {
        /** The constructor [MusicResponsiveHeaderButtonSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicPlayButtonRenderer: com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer?, menuRenderer: com.obdenix.innertube.models.Menu.MenuRenderer?) : this(musicPlayButtonRenderer, menuRenderer)

        /**
         * The mask parameter here is named `value` and, like the others, is not read. This type is
         * distinct from the same-shaped play button nested in `MusicResponsiveListItemRenderer`.
         */
        @Serializable(with = com.obdenix.innertube.models.MusicPlayButtonRendererSerializer::class)
        class MusicPlayButtonRenderer(
            val playNavigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint? = null,
        ) {
            /** The constructor [MusicPlayButtonRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(value: Int, playNavigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(playNavigationEndpoint)
        }
    }
}
