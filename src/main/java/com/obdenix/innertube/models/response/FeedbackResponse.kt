package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = briredex.FeedbackResponseSerializer::class)
class FeedbackResponse(
    val feedbackResponses: List<com.obdenix.innertube.models.response.FeedbackResponse.FeedbackResponseItem>,
) {

    @Serializable
    class FeedbackResponseItem(val isProcessed: Boolean = false)
    /** The constructor [FeedbackResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, feedbackResponses: List<*>?) : this(requireNotNull((feedbackResponses as List<com.obdenix.innertube.models.response.FeedbackResponse.FeedbackResponseItem>?)) { "feedbackResponses" })
    companion object {
        /** The lazily built serializers of the elements, by index, that [FeedbackResponseSerializer] reads. */
        @JvmField
        val lazyChildSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.response.FeedbackResponse.FeedbackResponseItem>>() })
    }
}
