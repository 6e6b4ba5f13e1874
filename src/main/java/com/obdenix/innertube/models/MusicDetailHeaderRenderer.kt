/*
 * Holds a detail header whose decoding is named to a serializer in `app.innertube.serializers`.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Only `description` may be absent, and the primary constructor is the only one, so building it
 * needs a non-null title, subtitle, secondSubtitle, thumbnail and menu.
 */
@Serializable(with = app.innertube.serializers.MusicDetailHeaderRendererSerializer::class)
class MusicDetailHeaderRenderer(
    val title: com.obdenix.innertube.models.Runs,
    val subtitle: com.obdenix.innertube.models.Runs,
    val secondSubtitle: com.obdenix.innertube.models.Runs,
    val description: com.obdenix.innertube.models.Runs? = null,
    val thumbnail: com.obdenix.innertube.models.ThumbnailRenderer,
    val menu: com.obdenix.innertube.models.Menu,
) {
}
