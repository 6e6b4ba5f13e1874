package com.talvito.ellavan.search

import app.genre.EllavanPodcastGenreSummarySerializer
import kotlinx.serialization.Serializable

/** One podcast genre: id (the path of its page), title, kind and how many shows it has. */
@Serializable(with = EllavanPodcastGenreSummarySerializer::class)
data class EllavanPodcastGenreSummary(
    val id: String = "",
    val title: String = "",
    val kind: String? = null,
    val showCount: Int = 0,
) {
    /** The constructor [EllavanPodcastGenreSummarySerializer] calls: the mask, then id, title, showCount, kind. */
    constructor(seen: Int, id: String?, title: String?, showCount: Int, kind: String?) : this(id ?: "", title ?: "", kind, showCount)
}
