package com.talvito.ellavan.evvevel

import kotlinx.serialization.Serializable as g_2

/**
 * One release entry in the Latest Releases feed.
 */
@g_2
data class LatestRelease(
    val artistId: String,
    val artistName: String,
    val title: String,
    val browseId: String,
    val playlistId: String,
    val thumbnail: String,
    val year: Int? = null,
    val uploadDate: String,
    val trackCount: Int? = null,
    val sampleVideoId: String? = null,
) {
    /** The key releases are told apart by: the album they re-upload (its browse id). */
    val qualityKey: String get() = browseId
}
