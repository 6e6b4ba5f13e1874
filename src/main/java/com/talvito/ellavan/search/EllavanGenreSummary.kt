package com.talvito.ellavan.search

import app.genre.GenreSummarySerializer
import kotlinx.serialization.Serializable

/** One music genre in the genre list. */
@Serializable(with = GenreSummarySerializer::class)
data class EllavanGenreSummary(
    val id: String = "",
    val title: String = "",
    val trackCount: Int = 0,
    val kind: String = "",
) {
    /** The constructor [GenreSummarySerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, title: String?, trackCount: Int, kind: String?) : this(id ?: "", title ?: "", trackCount, kind ?: "")
}
