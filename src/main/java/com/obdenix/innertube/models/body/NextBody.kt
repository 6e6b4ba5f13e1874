/*
 * A request body with a required context and optional video, playlist, index, params and
 * continuation values.
 */
package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Only context is checked. The mask-taking constructor throws IllegalArgumentException when it is
 * null and passes every other null through unchanged, e.g. index stays null.
 */
@Serializable(with = app.serializers.NextBodySerializer::class)
class NextBody(
    val context: com.obdenix.innertube.models.Context,
    val videoId: String? = null,
    val playlistId: String? = null,
    val playlistSetVideoId: String? = null,
    val index: Int? = null,
    val params: String? = null,
    val continuation: String? = null,
) {
    /** The constructor [NextBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(seenBits: Int, context: com.obdenix.innertube.models.Context?, videoId: String?, playlistId: String?, playlistSetVideoId: String?, index: Int?, params: String?, continuation: String?) : this(requireNotNull(context) { "context" }, videoId, playlistId, playlistSetVideoId, index, params, continuation)
}
