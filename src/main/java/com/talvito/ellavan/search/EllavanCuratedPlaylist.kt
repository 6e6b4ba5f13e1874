package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * A missing trackCount reads as 0; duration and anchorDate stay null when absent.
 */
@Serializable
data class EllavanCuratedPlaylist(val id: String = "", val title: String = "",
    val thumbnail: String? = null, val trackCount: Int = 0,
    val totalDurationSec: Int? = null, val anchorDate: String? = null)
