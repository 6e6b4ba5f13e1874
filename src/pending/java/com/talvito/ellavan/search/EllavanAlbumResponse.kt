package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * An absent album or tracks key decodes to an empty header and list.
 */
@Serializable
data class EllavanAlbumResponse(val album: EllavanAlbumHeader = EllavanAlbumHeader(),
    val tracks: List<Any> = emptyList())
