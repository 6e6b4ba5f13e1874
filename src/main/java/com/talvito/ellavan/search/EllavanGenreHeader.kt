package com.talvito.ellavan.search

import app.genre.GenreHeaderSerializer
import kotlinx.serialization.Serializable

/** The head of a music genre page: the genre and how many artists, albums, singles, songs and videos it has. */
@Serializable(with = GenreHeaderSerializer::class)
data class EllavanGenreHeader(
    val id: String = "",
    val title: String = "",
    val kind: String = "",
    val trackCount: Int = 0,
    val artistCount: Int = 0,
    val albumCount: Int = 0,
    val singleCount: Int = 0,
    val songCount: Int = 0,
    val videoCount: Int = 0,
) {
    /** The constructor [GenreHeaderSerializer] calls: the mask of the elements read, then the values. */
    constructor(
        seen: Int, id: String?, title: String?, kind: String?, trackCount: Int, artistCount: Int, albumCount: Int,
        singleCount: Int, songCount: Int, videoCount: Int,
    ) : this(id ?: "", title ?: "", kind ?: "", trackCount, artistCount, albumCount, singleCount, songCount, videoCount)
}
