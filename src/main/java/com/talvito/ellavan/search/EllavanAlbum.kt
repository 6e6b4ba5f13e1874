package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes.
 */
@Serializable(with = app.genre.EllavanAlbumSerializer::class)
data class EllavanAlbum(val id: String = "", val playlistId: String? = null,
    val title: String = "", val artist: String = "", val artistId: String? = null,
    val year: Int? = null, val thumbnail: String? = null) {
    /** The constructor [app.genre.EllavanAlbumSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, playlistId: String?, title: String?, artist: String?, artistId: String?, year: Int?, thumbnail: String?) :
        this(id ?: "", playlistId, title ?: "", artist ?: "", artistId, year, thumbnail)
}
