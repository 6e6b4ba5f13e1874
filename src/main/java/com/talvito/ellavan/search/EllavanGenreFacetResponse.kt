/*
 * Holds one page of a genre facet's albums. GenreFacetResponseSerializer builds it through the
 * secondary constructor. That constructor ignores the seen mask and swaps a null genre, facet or
 * items for an empty EllavanGenreHeader, an empty string or an empty list, then casts items to
 * List<EllavanAlbum> without a check. offset and nextOffset pass through unchanged, and albums
 * returns the same list as items.
 */
package com.talvito.ellavan.search

import app.genre.EllavanAlbumSerializer
import app.genre.GenreFacetResponseSerializer
import app.genre.GenreHeaderSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** One page of a genre's albums or singles (the facet), from [offset]. */
@Serializable(with = GenreFacetResponseSerializer::class)
data class EllavanGenreFacetResponse(
    val genre: EllavanGenreHeader = EllavanGenreHeader(),
    val facet: String = "",
    val items: List<EllavanAlbum> = emptyList(),
    val offset: Int = 0,
    val nextOffset: Int? = null,
) {
    /** The constructor [GenreFacetResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, genre: EllavanGenreHeader?, facet: String?, items: List<*>?, offset: Int, nextOffset: Int?) :
        this(genre ?: EllavanGenreHeader(), facet ?: "", (items ?: emptyList<EllavanAlbum>()) as List<EllavanAlbum>, offset, nextOffset)

    /** The name `MusicRepository` reads. */
    val albums: List<EllavanAlbum> get() = items

    /**
     * Element serializers in element-index order, matching the secondary constructor's value
     * parameters: 0 genre, 1 facet, 2 items, 3 offset, 4 nextOffset.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { GenreHeaderSerializer },
            serializerSlot { String.serializer() },
            serializerSlot { ListSerializer(EllavanAlbumSerializer) },
            serializerSlot { Int.serializer() },
            serializerSlot { Int.serializer() },
        )
    }
}
