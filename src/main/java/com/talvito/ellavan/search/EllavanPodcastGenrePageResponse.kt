/*
 * Holds one podcast genre's page: the genre summary and its shows.
 * EllavanPodcastGenrePageResponseSerializer builds it through the secondary constructor. That
 * constructor ignores the seen mask, uses an empty EllavanPodcastGenreSummary for a null genre and
 * an empty list for null shows, and casts shows to List<EllavanPodcastShow> without a check.
 */
package com.talvito.ellavan.search

import app.genre.EllavanPodcastGenrePageResponseSerializer
import app.genre.EllavanPodcastGenreSummarySerializer
import app.genre.EllavanPodcastShowSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** One podcast genre's page: the genre and its shows. */
@Serializable(with = EllavanPodcastGenrePageResponseSerializer::class)
data class EllavanPodcastGenrePageResponse(
    val genre: EllavanPodcastGenreSummary = EllavanPodcastGenreSummary(),
    val shows: List<EllavanPodcastShow> = emptyList(),
) {
    /** The constructor [EllavanPodcastGenrePageResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, genre: EllavanPodcastGenreSummary?, shows: List<*>?) :
        this(genre ?: EllavanPodcastGenreSummary(), (shows ?: emptyList<EllavanPodcastShow>()) as List<EllavanPodcastShow>)

    /**
     * Slot 0 holds the genre and slot 1 the shows list, the same order as the secondary
     * constructor's value parameters.
     */
    companion object {
        // @JvmField exposes childSerializers as a static field of the outer class.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { EllavanPodcastGenreSummarySerializer },
            serializerSlot { ListSerializer(EllavanPodcastShowSerializer) },
        )
    }
}
