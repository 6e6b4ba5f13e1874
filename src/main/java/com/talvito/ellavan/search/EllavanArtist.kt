package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Defaults let a partial artist object decode; thumbnail stays null when absent.
 */
@Serializable
data class EllavanArtist(val id: String = "", val name: String = "",
    val thumbnail: String? = null)
