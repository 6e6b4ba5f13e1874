package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.RunSerializer::class)
class Run(
    val text: String,
    val navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint? = null,
) {
    /** The constructor [RunSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, text: String?, navigationEndpoint: com.obdenix.innertube.models.NavigationEndpoint?) : this(requireNotNull(text) { "text" }, navigationEndpoint)
}
