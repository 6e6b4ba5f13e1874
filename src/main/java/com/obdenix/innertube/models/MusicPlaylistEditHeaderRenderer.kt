/*
 * Holds the optional title of the playlist edit header.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * The primary constructor is the only one, and `editTitle` may be null.
 */
@Serializable(with = app.innertube.serializers.MusicPlaylistEditHeaderRendererSerializer::class)
class MusicPlaylistEditHeaderRenderer(
    val editTitle: com.obdenix.innertube.models.Runs? = null,
) {
}
