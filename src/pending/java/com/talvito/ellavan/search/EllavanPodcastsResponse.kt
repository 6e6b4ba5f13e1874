/*
 * Serializable podcast list; when the podcasts key is absent, decoding yields an empty list.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

@Serializable
data class EllavanPodcastsResponse(
    val podcasts: List<Podcast> = emptyList(),
)
