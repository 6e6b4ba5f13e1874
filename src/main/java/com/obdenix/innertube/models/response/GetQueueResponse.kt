package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = briredex.GetQueueResponseSerializer::class)
class GetQueueResponse(
    val queueDatas: List<com.obdenix.innertube.models.response.GetQueueResponse.QueueData>,
) {

    @Serializable
    class QueueData(val content: com.obdenix.innertube.models.PlaylistPanelRenderer.Content)
    /** The constructor [GetQueueResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, queueDatas: List<*>?) : this(requireNotNull((queueDatas as List<com.obdenix.innertube.models.response.GetQueueResponse.QueueData>?)) { "queueDatas" })
    companion object {
        /** The lazily built serializers of the elements, by index, that [GetQueueResponseSerializer] reads. */
        @JvmField
        val lazyChildSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.response.GetQueueResponse.QueueData>>() })
    }
}
