package com.talvito.ellavan.search

import app.genre.EllavanPodcastChannelResponseSerializer
import app.genre.EllavanPodcastEpisodeSerializer
import app.genre.EllavanPodcastShowSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A podcast channel page (the header only on the first page), or one more page of its episodes.
 * [nextOffset] is null on the last page.
 */
@Serializable(with = EllavanPodcastChannelResponseSerializer::class)
data class EllavanPodcastChannelResponse(
    val channel: EllavanPodcastChannelHeader? = null,
    val shows: List<EllavanPodcastShow> = emptyList(),
    val episodes: List<EllavanPodcastEpisode> = emptyList(),
    val nextOffset: Int? = null,
) {
    /** The constructor [EllavanPodcastChannelResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, channel: EllavanPodcastChannelHeader?, shows: List<*>?, episodes: List<*>?, nextOffset: Int?) :
        this(channel, (shows ?: emptyList<EllavanPodcastShow>()) as List<EllavanPodcastShow>,
            (episodes ?: emptyList<EllavanPodcastEpisode>()) as List<EllavanPodcastEpisode>, nextOffset)

    /** The name `MusicRepository` reads. */
    val header: EllavanPodcastChannelHeader? get() = channel

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { app.genre.EllavanPodcastChannelHeaderSerializer },
            serializerSlot { ListSerializer(EllavanPodcastShowSerializer) },
            serializerSlot { ListSerializer(EllavanPodcastEpisodeSerializer) },
            serializerSlot { Int.serializer() },
        )
    }
}
