package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so a payload missing a row still decodes and the row just shows
 * nothing.
 */
@Serializable
data class EllavanPodcastHomeRowsResponse(
  val featured: List<EllavanPodcastShow> = emptyList(),
  val topPodcasts: List<EllavanPodcastShow> = emptyList(),
  val trendingEpisodes: List<EllavanStationEntry> = emptyList(),
  )
