package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/** The newest podcast episodes, newest first. */
@Serializable
data class EllavanNewEpisodesResponse(val episodes: List<EllavanPodcastEpisode> = emptyList())
