package com.talvito.ellavan.search

import app.genre.EllavanCuratedPlaylistSerializer
import app.genre.EllavanCuratedPlaylistsResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The curated playlists (charts and editors' lists). */
@Serializable(with = EllavanCuratedPlaylistsResponseSerializer::class)
data class EllavanCuratedPlaylistsResponse(val playlists: List<EllavanCuratedPlaylist> = emptyList()) {
    /** The constructor [EllavanCuratedPlaylistsResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, playlists: List<*>?) : this((playlists ?: emptyList<EllavanCuratedPlaylist>()) as List<EllavanCuratedPlaylist>)

    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(serializerSlot { ListSerializer(EllavanCuratedPlaylistSerializer) })
    }
}
