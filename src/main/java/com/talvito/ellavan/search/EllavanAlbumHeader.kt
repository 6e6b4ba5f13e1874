package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Same fields as EllavanAlbum; missing keys fall back to empty or null.
 */
@Serializable(with = app.genre.EllavanAlbumHeaderSerializer::class)
data class EllavanAlbumHeader(val id: String = "", val playlistId: String? = null,
    val title: String = "", val artist: String = "", val artistId: String? = null,
    val year: Int? = null, val thumbnail: String? = null) {
    /** The constructor [app.genre.EllavanAlbumHeaderSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, playlistId: String?, title: String?, artist: String?, artistId: String?, year: Int?, thumbnail: String?) :
        this(id ?: "", playlistId, title ?: "", artist ?: "", artistId, year, thumbnail)
}
