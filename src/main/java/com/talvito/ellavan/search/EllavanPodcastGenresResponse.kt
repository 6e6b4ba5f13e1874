package com.talvito.ellavan.search

import app.genre.EllavanPodcastGenreKindSerializer
import app.genre.EllavanPodcastGenreSummarySerializer
import app.genre.EllavanPodcastGenresResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The podcast genres, with the kinds that group them. */
@Serializable(with = EllavanPodcastGenresResponseSerializer::class)
data class EllavanPodcastGenresResponse(
    val count: Int = 0,
    val kinds: List<EllavanPodcastGenreKind> = emptyList(),
    val genres: List<EllavanPodcastGenreSummary> = emptyList(),
) {
    /** The constructor [EllavanPodcastGenresResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, count: Int, kinds: List<*>?, genres: List<*>?) : this(
        count,
        (kinds ?: emptyList<EllavanPodcastGenreKind>()) as List<EllavanPodcastGenreKind>,
        (genres ?: emptyList<EllavanPodcastGenreSummary>()) as List<EllavanPodcastGenreSummary>,
    )

    /** The kinds' titles: the labels the genre catalog groups its genres under. */
    val subgenreLabels: List<String> get() = kinds.map { it.title }

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { Int.serializer() },
            serializerSlot { ListSerializer(EllavanPodcastGenreKindSerializer) },
            serializerSlot { ListSerializer(EllavanPodcastGenreSummarySerializer) },
        )
    }
}
