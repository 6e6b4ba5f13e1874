package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.serializers.SearchBodySerializer::class)
class SearchBody(
    val context: com.obdenix.innertube.models.Context,
    val query: String? = null,
    val params: String? = null,
) {
    /** The constructor [SearchBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(seenBits: Int, context: com.obdenix.innertube.models.Context?, query: String?, params: String?) : this(requireNotNull(context) { "context" }, query, params)
}
