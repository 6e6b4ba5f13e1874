/*
 * Models a curated playlist reply: the playlist header, its albums and its tracks.
 * EllavanCuratedPlaylistResponseSerializer builds it through the secondary constructor. That
 * constructor replaces a null playlist with a default one and null lists with empty lists, casting
 * each list without checking its elements.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = app.genre.EllavanCuratedPlaylistResponseSerializer::class)
data class EllavanCuratedPlaylistResponse(val playlist: EllavanCuratedPlaylist = EllavanCuratedPlaylist(),
    val albums: List<EllavanAlbum> = emptyList(), val tracks: List<EllavanCuratedPlaylistTrack> = emptyList()) {
    /** The constructor [app.genre.EllavanCuratedPlaylistResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, playlist: EllavanCuratedPlaylist?, albums: List<*>?, tracks: List<*>?) : this(
        playlist ?: EllavanCuratedPlaylist(),
        (albums ?: emptyList<Any>()) as List<EllavanAlbum>,
        (tracks ?: emptyList<Any>()) as List<EllavanCuratedPlaylistTrack>,
    )

    /**
     * Index 0 decodes playlist, 1 decodes albums and 2 decodes tracks, matching the constructor's
     * parameter order.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { app.genre.EllavanCuratedPlaylistSerializer },
            serializerSlot { ListSerializer(app.genre.EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
        )
    }
}
