package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/** The sizes one picture comes in, smallest first. */
@Serializable
class Thumbnails(val thumbnails: List<Thumbnail> = emptyList())

@Serializable
class Thumbnail(
    val url: String,
    val width: Int? = null,
    val height: Int? = null,
)
