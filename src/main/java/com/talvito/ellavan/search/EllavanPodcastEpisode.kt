package com.talvito.ellavan.search

import app.genre.EllavanPodcastEpisodeSerializer
import kotlinx.serialization.Serializable

/** A podcast episode: its video id, the show (numeric id as a string, name, channel) and when it came out. */
@Serializable(with = EllavanPodcastEpisodeSerializer::class)
data class EllavanPodcastEpisode(
    val videoId: String = "",
    val title: String = "",
    val podcastId: String? = null,
    val podcastName: String? = null,
    val channelId: String? = null,
    val thumbnail: String? = null,
    val durationSeconds: Int = 0,
    val publishedAt: String? = null,
) {
    /** The constructor [EllavanPodcastEpisodeSerializer] calls: the mask of the elements read, then the values. */
    constructor(
        seen: Int, videoId: String?, title: String?, podcastId: String?, podcastName: String?, channelId: String?,
        thumbnail: String?, durationSeconds: Int, publishedAt: String?,
    ) : this(videoId ?: "", title ?: "", podcastId, podcastName, channelId, thumbnail, durationSeconds, publishedAt)
}
