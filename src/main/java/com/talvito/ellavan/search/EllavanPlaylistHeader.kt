package com.talvito.ellavan.search

import app.genre.EllavanPlaylistHeaderSerializer
import kotlinx.serialization.Serializable

/** The head of a playlist page. */
@Serializable(with = EllavanPlaylistHeaderSerializer::class)
data class EllavanPlaylistHeader(
    val id: String = "",
    val title: String = "",
    val artist: String = "",
    val thumbnail: String? = null,
) {
    /** The name `MusicRepository` reads. */
    val author: String get() = artist
}
