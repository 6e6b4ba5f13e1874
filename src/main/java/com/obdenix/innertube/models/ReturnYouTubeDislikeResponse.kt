/*
 * Holds a like/dislike count answer. Every field is nullable with a null default, so any subset of
 * keys decodes.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * The seen mask passed first is dropped, and absent fields stay null instead of failing.
 */
@Serializable(with = app.innertube.serializers.ReturnYouTubeDislikeResponseSerializer::class)
class ReturnYouTubeDislikeResponse(
    val id: String? = null,
    val dateCreated: String? = null,
    val likes: Int? = null,
    val dislikes: Int? = null,
    val rating: Double? = null,
    val viewCount: Int? = null,
    val deleted: Boolean? = null,
) {
    /** The constructor [ReturnYouTubeDislikeResponseSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, id: String?, dateCreated: String?, likes: Int?, dislikes: Int?, rating: Double?, viewCount: Int?, deleted: Boolean?) : this(id, dateCreated, likes, dislikes, rating, viewCount, deleted)
}
