package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Every category defaults to an empty list, so a result holding only some categories still decodes
 * without error.
 */
@Serializable
data class EllavanCategories(val artists: List<Any> = emptyList(),
    val songs: List<Any> = emptyList(), val albums: List<Any> = emptyList(),
    val singles: List<Any> = emptyList(), val videos: List<Any> = emptyList(),
    val playlists: List<Any> = emptyList(), val community: List<Any> = emptyList(),
    val podcasts: List<Any> = emptyList(), val episodes: List<Any> = emptyList())
