package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Defaults let a partial artist object decode; thumbnail stays null when absent.
 */
@Serializable(with = app.genre.ArtistSerializer::class)
data class EllavanArtist(val id: String = "", val name: String = "",
    val thumbnail: String? = null) {
    /** The constructor [app.genre.ArtistSerializer] calls: id and name, the mask of the elements read, then the thumbnail. */
    constructor(id: String?, name: String?, seen: Int, thumbnail: String?) : this(id ?: "", name ?: "", thumbnail)
}
