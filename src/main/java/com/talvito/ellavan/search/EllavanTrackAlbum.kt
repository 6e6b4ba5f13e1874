package com.talvito.ellavan.search

import app.genre.EllavanTrackAlbumSerializer
import kotlinx.serialization.Serializable

/** The album a track belongs to: its browse id and name. */
@Serializable(with = EllavanTrackAlbumSerializer::class)
data class EllavanTrackAlbum(val id: String = "", val name: String = "") {
    /** The constructor [EllavanTrackAlbumSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, name: String?) : this(id ?: "", name ?: "")
}
