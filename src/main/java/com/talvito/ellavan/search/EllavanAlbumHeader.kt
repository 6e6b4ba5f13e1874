package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Same fields as EllavanAlbum; missing keys fall back to empty or null.
 */
@Serializable
data class EllavanAlbumHeader(val id: String = "", val playlistId: String? = null,
    val title: String = "", val artist: String = "", val artistId: String? = null,
    val year: Int? = null, val thumbnail: String? = null)
