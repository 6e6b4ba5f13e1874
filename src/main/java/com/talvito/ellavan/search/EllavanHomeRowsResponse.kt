package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/** The home rows: new albums, videos, artists and playlists. */
@Serializable
data class EllavanHomeRowsResponse(
    val albums: List<EllavanAlbum> = emptyList(),
    val videos: List<EllavanTrack> = emptyList(),
    val artists: List<EllavanArtist> = emptyList(),
    val playlists: List<EllavanPlaylist> = emptyList(),
)
