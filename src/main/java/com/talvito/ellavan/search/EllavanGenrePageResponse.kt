/*
 * Holds a music genre page: its header, its artist, album, single and video lists, and one page of
 * songs starting at offset. GenrePageResponseSerializer builds it through the secondary
 * constructor. That constructor ignores the seen mask, replaces a null genre with an empty
 * EllavanGenreHeader and any null list with an empty one, and casts each list to its element type
 * without a check, so the list serializers below must produce those types. header returns the same
 * object as genre.
 */
package com.talvito.ellavan.search

import app.genre.ArtistSerializer
import app.genre.EllavanAlbumSerializer
import app.genre.EllavanTrackSerializer
import app.genre.GenreHeaderSerializer
import app.genre.GenrePageResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A music genre page: its artists, albums, singles and videos, and one page of its songs from [offset]. */
@Serializable(with = GenrePageResponseSerializer::class)
data class EllavanGenrePageResponse(
    val genre: EllavanGenreHeader = EllavanGenreHeader(),
    val artists: List<EllavanArtist> = emptyList(),
    val albums: List<EllavanAlbum> = emptyList(),
    val singles: List<EllavanAlbum> = emptyList(),
    val songs: List<EllavanTrack> = emptyList(),
    val videos: List<EllavanTrack> = emptyList(),
    val offset: Int = 0,
    val nextOffset: Int? = null,
) {
    /** The constructor [GenrePageResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, genre: EllavanGenreHeader?, artists: List<*>?, albums: List<*>?, singles: List<*>?, songs: List<*>?,
        videos: List<*>?, offset: Int, nextOffset: Int?,
    ) : this(
        genre ?: EllavanGenreHeader(),
        (artists ?: emptyList<EllavanArtist>()) as List<EllavanArtist>,
        (albums ?: emptyList<EllavanAlbum>()) as List<EllavanAlbum>,
        (singles ?: emptyList<EllavanAlbum>()) as List<EllavanAlbum>,
        (songs ?: emptyList<EllavanTrack>()) as List<EllavanTrack>,
        (videos ?: emptyList<EllavanTrack>()) as List<EllavanTrack>,
        offset, nextOffset,
    )

    /** The name `MusicRepository` reads. */
    val header: EllavanGenreHeader get() = genre

    /**
     * Eight slots in element-index order, one per value parameter of the secondary constructor: 0
     * genre, 1 artists, 2 albums, 3 singles, 4 songs, 5 videos, 6 offset, 7 nextOffset. albums and
     * singles share EllavanAlbumSerializer, and songs and videos share EllavanTrackSerializer.
     * Keep this array in step with the property order.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { GenreHeaderSerializer },
            serializerSlot { ListSerializer(ArtistSerializer) },
            serializerSlot { ListSerializer(EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(EllavanTrackSerializer) },
            serializerSlot { ListSerializer(EllavanTrackSerializer) },
            serializerSlot { Int.serializer() },
            serializerSlot { Int.serializer() },
        )
    }
}
