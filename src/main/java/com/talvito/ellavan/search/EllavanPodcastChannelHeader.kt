package com.talvito.ellavan.search

import app.genre.EllavanPodcastChannelHeaderSerializer
import kotlinx.serialization.Serializable

/** The head of a podcast channel page. */
@Serializable(with = EllavanPodcastChannelHeaderSerializer::class)
data class EllavanPodcastChannelHeader(
    val id: String = "",
    val name: String = "",
    val thumbnail: String? = null,
    val banner: String? = null,
    val description: String? = null,
) {
    /** The name `MusicRepository` reads. */
    val title: String get() = name
}
