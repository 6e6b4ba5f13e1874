package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.ContinuationSerializer::class)
class Continuation(
    val nextContinuationData: com.obdenix.innertube.models.Continuation.NextContinuationData? = null,
) {
    /** The constructor [ContinuationSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen1: Int, nextContinuationData: com.obdenix.innertube.models.Continuation.NextContinuationData?) : this(nextContinuationData)

    @Serializable(with = com.obdenix.innertube.models.NextContinuationDataSerializer::class)
    class NextContinuationData(
        val continuation: String,
    ) {
        /** The continuation token, as the token helpers read it. */
        val token: String get() = continuation
        /** The constructor [NextContinuationDataSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, continuation: String?) : this(requireNotNull(continuation) { "continuation" })
    }
}
