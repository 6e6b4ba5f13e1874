package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Empty id and name are the fallbacks when the payload omits them, not a sign of a missing show.
 */
@Serializable(with = app.genre.EllavanPodcastShowSerializer::class)
data class EllavanPodcastShow(
  val id: String = "",
  val name: String = "",
  val author: String? = null,
  val channelId: String? = null,
  val thumbnail: String? = null,
  val episodeCountText: String? = null,
  ) {

  /** The constructor [app.genre.EllavanPodcastShowSerializer] calls: id, name, author, channel, the mask of the elements read, then the rest. */
  constructor(id: String?, name: String?, author: String?, channelId: String?, seen: Int, thumbnail: String?, episodeCountText: String?) :
    this(id ?: "", name ?: "", author, channelId, thumbnail, episodeCountText)
}
