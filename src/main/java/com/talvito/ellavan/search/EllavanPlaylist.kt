package com.talvito.ellavan.search

import app.genre.EllavanPlaylistSerializer
import kotlinx.serialization.Serializable

/** A playlist in search results and artist pages; the wire name of [songCount] is `whitelisted` (the songs the filters keep). */
@Serializable(with = EllavanPlaylistSerializer::class)
data class EllavanPlaylist(
    val id: String = "",
    val title: String = "",
    val artist: String = "",
    val thumbnail: String? = null,
    val songCount: Int? = null,
)
