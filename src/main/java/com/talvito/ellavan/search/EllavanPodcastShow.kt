package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Empty id and name are the fallbacks when the payload omits them, not a sign of a missing show.
 */
@Serializable
data class EllavanPodcastShow(
  val id: String = "",
  val name: String = "",
  val author: String? = null,
  val channelId: String? = null,
  val thumbnail: String? = null,
  val episodeCountText: String? = null,
  )
