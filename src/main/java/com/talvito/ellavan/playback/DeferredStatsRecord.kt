/*
 * Serializable playback-stats record, plus one shared Json instance that ignores unknown keys when
 * decoding.
 */
package com.talvito.ellavan.playback

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** One playback-stats record held back for later submission. */
@Serializable
data class DeferredStatsRecord(
    val videoId: String,
    val st: String,
    val et: String,
    val cmt: String,
    val rt: String,
    val endedAtMs: Long,
) {
    companion object {
        @JvmField
        val json = Json { ignoreUnknownKeys = true }
    }
}
