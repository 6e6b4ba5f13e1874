package com.talvito.ellavan.search

import app.genre.EllavanPodcastGenreKindSerializer
import kotlinx.serialization.Serializable

/** A kind of podcast genre (a group heading for genres). */
@Serializable(with = EllavanPodcastGenreKindSerializer::class)
data class EllavanPodcastGenreKind(val id: String = "", val title: String = "") {
    /** The constructor [EllavanPodcastGenreKindSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, title: String?) : this(id ?: "", title ?: "")
}
