package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Both fields default, so an empty object decodes to no podcast and no episodes; callers must
 * handle a null podcast.
 */
@Serializable(with = app.genre.EllavanPodcastResponseSerializer::class)
data class EllavanPodcastResponse(
  val podcast: EllavanPodcastDetail? = null,
  val episodes: List<EllavanPodcastEpisode> = emptyList(),
  /** Offset of the next page of episodes, or null when there is none. */
  val nextOffset: Int? = null,
  ) {
  /** Creates a response without a next offset. */
  constructor(podcast: EllavanPodcastDetail, episodes: List<EllavanPodcastEpisode>) : this(podcast, episodes, null)

  /** The constructor [app.genre.EllavanPodcastResponseSerializer] calls: the mask of the elements read, then the values. */
  @Suppress("UNCHECKED_CAST")
  constructor(seen: Int, podcast: EllavanPodcastDetail?, episodes: List<*>?, nextOffset: Int?) :
    this(podcast, (episodes ?: emptyList<Any>()) as List<EllavanPodcastEpisode>, nextOffset)

  /** The name `MusicRepository` reads. */
  val detail: EllavanPodcastDetail? get() = podcast

  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
      serializerSlot { app.genre.EllavanPodcastDetailSerializer },
      serializerSlot { ListSerializer(app.genre.EllavanPodcastEpisodeSerializer) },
      serializerSlot { Int.serializer() },
    )
  }
}
