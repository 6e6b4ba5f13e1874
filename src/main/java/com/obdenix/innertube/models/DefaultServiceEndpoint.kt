package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable
class DefaultServiceEndpoint(val subscribeEndpoint: SubscribeEndpoint? = null, val feedbackEndpoint: ToggledServiceEndpoint.FeedbackEndpoint? = null) {

    @Serializable(with = com.obdenix.innertube.models.SubscribeEndpointSerializer::class)
    class SubscribeEndpoint(
        val channelIds: List<String>? = null,
        val params: String? = null,
    ) {
        /** The constructor [SubscribeEndpointSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen0: Int, channelIds: List<String>?, params: String?) : this(channelIds, params)
        companion object {
            /** The lazily built serializers of the elements, by index, that [SubscribeEndpointSerializer] reads. */
            @JvmField
            val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<String>>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<String>() })
        }
    }
}
