package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes.
 */
@Serializable
data class EllavanAlbum(val id: String = "", val playlistId: String? = null,
    val title: String = "", val artist: String = "", val artistId: String? = null,
    val year: Int? = null, val thumbnail: String? = null)
