package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.YouTubeLocaleSerializer::class)
class YouTubeLocale(
    val gl: String,
    val hl: String,
) {
    companion object {
        /** The code's (lowered) copy with defaults: bit 1 keeps [gl], bit 2 keeps [hl]. */
        @JvmStatic
        fun a(locale: YouTubeLocale, gl: String?, hl: String?, mask: Int) =
            YouTubeLocale(if (mask and 1 != 0) locale.gl else gl!!, if (mask and 2 != 0) locale.hl else hl!!)
    }
}
