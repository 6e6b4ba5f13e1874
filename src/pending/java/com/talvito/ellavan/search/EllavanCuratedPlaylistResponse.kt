package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * A missing playlist object decodes to a default with empty id and title.
 */
@Serializable
data class EllavanCuratedPlaylistResponse(val playlist: EllavanCuratedPlaylist = EllavanCuratedPlaylist(),
    val albums: List<Any> = emptyList(), val tracks: List<Any> = emptyList())
