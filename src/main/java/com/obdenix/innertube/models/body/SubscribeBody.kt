package com.obdenix.innertube.models.body

import kotlinx.serialization.Serializable

@Serializable(with = app.serializers.SubscribeBodySerializer::class)
class SubscribeBody(
    val channelIds: List<String>,
    val context: com.obdenix.innertube.models.Context,
    val params: String? = null,
) {
    /** The constructor [SubscribeBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(seenBits: Int, context: com.obdenix.innertube.models.Context?, params: String?, channelIds: List<String>?) :
        this(requireNotNull(channelIds) { "channelIds" }, requireNotNull(context) { "context" }, params)
    companion object {
        /** The lazily built serializers of the elements, by index, that [SubscribeBodySerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<String>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Context>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<String>() })
    }
}
