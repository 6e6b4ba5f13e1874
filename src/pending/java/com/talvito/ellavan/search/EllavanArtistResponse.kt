package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so an artist with no songs or albums decodes.
 */
@Serializable
data class EllavanArtistResponse(val artist: EllavanArtist = EllavanArtist(),
    val songs: List<Any> = emptyList(), val videos: List<Any> = emptyList(),
    val albums: List<Any> = emptyList(), val singles: List<Any> = emptyList(),
    val playlists: List<Any> = emptyList())
