package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.serializers.SubscribeBodySerializer::class)
class SubscribeBody(
    val context: com.obdenix.innertube.models.Context? = null,
    val params: com.obdenix.innertube.models.Context,
    val channelIds: String? = null,
) {
    /** The constructor [SubscribeBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(seenBits: Int, context: com.obdenix.innertube.models.Context?, params: com.obdenix.innertube.models.Context?, channelIds: String?) : this(context, requireNotNull(params) { "context" }, channelIds)
    companion object {
        /** The lazily built serializers of the elements, by index, that [SubscribeBodySerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Context>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Context>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<String>() })
    }
}
