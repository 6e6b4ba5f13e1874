package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.YouTubeLocaleSerializer::class)
class YouTubeLocale(
    val gl: String,
    val hl: String,
) {
}
