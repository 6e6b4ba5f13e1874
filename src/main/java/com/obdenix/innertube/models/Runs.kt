package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.RunsSerializer::class)
class Runs(
    val runs: List<com.obdenix.innertube.models.Run>? = null,
) {
    /** The constructor [RunsSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, runs: List<*>?) : this((runs as List<com.obdenix.innertube.models.Run>?))
    companion object {
        /** The lazily built serializers of the elements, by index, that [RunsSerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.Run>>() })
    }
}
