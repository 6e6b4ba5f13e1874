/*
 * Models a card shelf. Its outer class is read by the generated serializer, with every property
 * optional. `Header` and its basic renderer name their own serializers and add `(Int, value?)`
 * constructors, which turn a missing required value into an `IllegalArgumentException` whose
 * message is the element name.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * All seven properties default to null, so `{}` decodes to an instance with every field null.
 * `contents` reuses `MusicShelfRenderer.Content`, so each item is a wrapper keyed by the renderer
 * it holds.
 */
@Serializable
class MusicCardShelfRenderer(val title: Runs? = null, val subtitle: Runs? = null, val thumbnail: ThumbnailRenderer? = null, val header: Header? = null, val contents: List<MusicShelfRenderer.Content>? = null, val buttons: List<Button>? = null, val onTap: NavigationEndpoint? = null) {

    /**
     * A header without its basic renderer is rejected: the secondary constructor throws with
     * message "musicCardShelfHeaderBasicRenderer", and the `Int` mask is not read.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicCardShelfHeaderSerializer::class)
    class Header(
        val musicCardShelfHeaderBasicRenderer: com.obdenix.innertube.models.MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer,
    ) {
        /** The constructor [MusicCardShelfHeaderSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, musicCardShelfHeaderBasicRenderer: com.obdenix.innertube.models.MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer?) : this(requireNotNull(musicCardShelfHeaderBasicRenderer) { "musicCardShelfHeaderBasicRenderer" })

        /**
         * The same rule applies one level down: a null `title` throws with message "title".
         */
        @Serializable(with = com.obdenix.innertube.models.MusicCardShelfHeaderBasicRendererSerializer::class)
        class MusicCardShelfHeaderBasicRenderer(
            val title: com.obdenix.innertube.models.Runs,
        ) {
            /** The constructor [MusicCardShelfHeaderBasicRendererSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen1: Int, title: com.obdenix.innertube.models.Runs?) : this(requireNotNull(title) { "title" })
        }
    }
}
