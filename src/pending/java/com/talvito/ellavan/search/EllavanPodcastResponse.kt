package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Both fields default, so an empty object decodes to no podcast and no episodes; callers must
 * handle a null podcast.
 */
@Serializable
data class EllavanPodcastResponse(
  val podcast: EllavanPodcastDetail? = null,
  val episodes: List<EllavanStationEntry> = emptyList(),
  /** Offset of the next page of episodes, or null when there is none. */
  val nextOffset: Int? = null,
  ) {
  /** Creates a response without a next offset. */
  constructor(podcast: EllavanPodcastDetail, episodes: List<EllavanStationEntry>) : this(podcast, episodes, null)
}
