package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable
class Badges(val musicInlineBadgeRenderer: MusicInlineBadgeRenderer? = null) {

    @Serializable(with = com.obdenix.innertube.models.MusicInlineBadgeRendererSerializer::class)
    class MusicInlineBadgeRenderer(
        val icon: com.obdenix.innertube.models.Icon,
    ) {
        /** The constructor [MusicInlineBadgeRendererSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, icon: com.obdenix.innertube.models.Icon?) : this(requireNotNull(icon) { "icon" })
    }
}
