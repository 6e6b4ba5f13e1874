package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.QueueAddEndpointSerializer::class)
class QueueAddEndpoint(
    val queueInsertPosition: String,
    val queueTarget: com.obdenix.innertube.models.QueueAddEndpoint.QueueTarget,
) {
    /** The constructor [QueueAddEndpointSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen0: Int, queueInsertPosition: String?, queueTarget: com.obdenix.innertube.models.QueueAddEndpoint.QueueTarget?) : this(requireNotNull(queueInsertPosition) { "queueInsertPosition" }, requireNotNull(queueTarget) { "queueTarget" })

    @Serializable(with = com.obdenix.innertube.models.QueueTargetSerializer::class)
    class QueueTarget(
        val videoId: String? = null,
        val playlistId: String? = null,
    ) {
        /** The constructor [QueueTargetSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen0: Int, videoId: String?, playlistId: String?) : this(videoId, playlistId)
    }
}
