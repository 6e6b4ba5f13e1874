package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.SearchEndpointSerializer::class)
class SearchEndpoint(
    val params: String? = null,
    val query: String,
) {
    /** The constructor [SearchEndpointSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, params: String?, query: String?) : this(params, requireNotNull(query) { "query" })
}
