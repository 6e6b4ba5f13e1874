/*
 * Models an artist page reply: the artist plus lists of songs, videos, albums, singles and
 * playlists. EllavanArtistResponseSerializer creates it through the secondary constructor. There,
 * a null artist becomes a default EllavanArtist and each null list becomes an empty one. Each
 * List<*> is cast without its elements being checked, since generic types are erased at run time.
 * The companion array gives one child serializer per element, in the same order as the
 * constructor's parameters.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = app.genre.EllavanArtistResponseSerializer::class)
data class EllavanArtistResponse(val artist: EllavanArtist = EllavanArtist(),
    val songs: List<EllavanTrack> = emptyList(), val videos: List<EllavanTrack> = emptyList(),
    val albums: List<EllavanAlbum> = emptyList(), val singles: List<EllavanAlbum> = emptyList(),
    val playlists: List<EllavanPlaylist> = emptyList()) {
    /** The constructor [app.genre.EllavanArtistResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, artist: EllavanArtist?, songs: List<*>?, videos: List<*>?, albums: List<*>?, singles: List<*>?, playlists: List<*>?) : this(
        artist ?: EllavanArtist(),
        (songs ?: emptyList<EllavanTrack>()) as List<EllavanTrack>,
        (videos ?: emptyList<EllavanTrack>()) as List<EllavanTrack>,
        (albums ?: emptyList<EllavanAlbum>()) as List<EllavanAlbum>,
        (singles ?: emptyList<EllavanAlbum>()) as List<EllavanAlbum>,
        (playlists ?: emptyList<EllavanPlaylist>()) as List<EllavanPlaylist>,
    )

    /**
     * Songs and videos both use the track list serializer, at indices 1 and 2. Albums and singles
     * both use the album list serializer, at indices 3 and 4.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { app.genre.ArtistSerializer },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanPlaylistSerializer) },
        )
    }
}
