/*
 * Holds the three rows of the podcast home screen as lists that default to empty, and serializes
 * through app.genre.EllavanPodcastHomeRowsResponseSerializer. The secondary constructor takes the
 * mask first and turns each null row into an empty list. childSerializers keeps one lazy list
 * serializer per row, in the order featured, topPodcasts, trendingEpisodes.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable(with = app.genre.EllavanPodcastHomeRowsResponseSerializer::class)
data class EllavanPodcastHomeRowsResponse(
  val featured: List<EllavanPodcastShow> = emptyList(),
  val topPodcasts: List<EllavanPodcastShow> = emptyList(),
  val trendingEpisodes: List<EllavanPodcastEpisode> = emptyList(),
  ) {

  /** The constructor [app.genre.EllavanPodcastHomeRowsResponseSerializer] calls: the mask of the elements read, then the values. */
  @Suppress("UNCHECKED_CAST")
  constructor(seen: Int, featured: List<*>?, topPodcasts: List<*>?, trendingEpisodes: List<*>?) : this(
    (featured ?: emptyList<Any>()) as List<EllavanPodcastShow>,
    (topPodcasts ?: emptyList<Any>()) as List<EllavanPodcastShow>,
    (trendingEpisodes ?: emptyList<Any>()) as List<EllavanPodcastEpisode>,
  )

  /** The names `MusicRepository` reads. */
  val shows: List<EllavanPodcastShow> get() = featured
  /**
   * Like shows, these read through to the constructor fields; as body properties they take no part
   * in equals, hashCode, copy or componentN.
   */
  val popular: List<EllavanPodcastShow> get() = topPodcasts
  val newEpisodes: List<EllavanPodcastEpisode> get() = trendingEpisodes

  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
      serializerSlot { ListSerializer(app.genre.EllavanPodcastShowSerializer) },
      serializerSlot { ListSerializer(app.genre.EllavanPodcastShowSerializer) },
      serializerSlot { ListSerializer(app.genre.EllavanPodcastEpisodeSerializer) },
    )
  }
}
