/*
 * Models an album reply as a header plus its tracks. AlbumResponseSerializer builds it through the
 * secondary constructor, which turns a null album into a default header and a null track list into
 * an empty list.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = app.genre.AlbumResponseSerializer::class)
data class EllavanAlbumResponse(val album: EllavanAlbumHeader = EllavanAlbumHeader(),
    val tracks: List<EllavanTrack> = emptyList()) {
    /** The constructor [app.genre.AlbumResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, album: EllavanAlbumHeader?, tracks: List<*>?) :
        this(album ?: EllavanAlbumHeader(), (tracks ?: emptyList<EllavanTrack>()) as List<EllavanTrack>)

    /**
     * Entries follow element order: index 0 decodes album and index 1 decodes the tracks list.
     */
    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { app.genre.EllavanAlbumHeaderSerializer },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
        )
    }
}
