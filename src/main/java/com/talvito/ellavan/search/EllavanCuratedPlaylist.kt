package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * A missing trackCount reads as 0; duration and anchorDate stay null when absent.
 */
@Serializable(with = app.genre.EllavanCuratedPlaylistSerializer::class)
data class EllavanCuratedPlaylist(val id: String = "", val title: String = "",
    val thumbnail: String? = null, val trackCount: Int = 0,
    val totalDurationSec: Int? = null, val anchorDate: String? = null) {
    /** The constructor [app.genre.EllavanCuratedPlaylistSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, title: String?, thumbnail: String?, trackCount: Int, totalDurationSec: Int?, anchorDate: String?) :
        this(id ?: "", title ?: "", thumbnail, trackCount, totalDurationSec, anchorDate)
}
