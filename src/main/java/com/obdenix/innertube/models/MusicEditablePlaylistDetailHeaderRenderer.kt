/*
 * Models an editable playlist header as two wrappers, each naming its own serializer and built
 * through an `(Int, values)` constructor whose mask is not read. The outer constructor requires
 * both wrappers. The inner wrappers accept every member as null, so the renderer inside may be
 * absent.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * `header` is checked before `editHeader`. If both are missing, the message is "header"; if only
 * `editHeader` is missing, it is "editHeader".
 */
@Serializable(with = com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRendererSerializer::class)
class MusicEditablePlaylistDetailHeaderRenderer(
    val header: com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.Header,
    val editHeader: com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.EditHeader,
) {
    /** The constructor [MusicEditablePlaylistDetailHeaderRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, header: com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.Header?, editHeader: com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.EditHeader?) : this(requireNotNull(header) { "header" }, requireNotNull(editHeader) { "editHeader" })

    /**
     * When the JSON object lacks `musicPlaylistEditHeaderRenderer`, the constructor yields an
     * `EditHeader` holding null rather than throwing.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer::class)
    class EditHeader(
        val musicPlaylistEditHeaderRenderer: com.obdenix.innertube.models.MusicPlaylistEditHeaderRenderer? = null,
    ) {
        /** The constructor [MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, musicPlaylistEditHeaderRenderer: com.obdenix.innertube.models.MusicPlaylistEditHeaderRenderer?) : this(musicPlaylistEditHeaderRenderer)
    }

    /**
     * Holds a detail header, a responsive header, both or neither, since neither is enforced. Code
     * reading it must check both properties.
     */
    @Serializable(with = com.obdenix.innertube.models.MusicEditablePlaylistHeaderSerializer::class)
    class Header(
        val musicDetailHeaderRenderer: com.obdenix.innertube.models.MusicDetailHeaderRenderer? = null,
        val musicResponsiveHeaderRenderer: com.obdenix.innertube.models.MusicResponsiveHeaderRenderer? = null,
    ) {
        /** The constructor [MusicEditablePlaylistHeaderSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen0: Int, musicDetailHeaderRenderer: com.obdenix.innertube.models.MusicDetailHeaderRenderer?, musicResponsiveHeaderRenderer: com.obdenix.innertube.models.MusicResponsiveHeaderRenderer?) : this(musicDetailHeaderRenderer, musicResponsiveHeaderRenderer)
    }
}
