/*
 * Holds visitor data and per-service tracking parameters from an answer. A custom serializer
 * decodes it through the secondary constructor and takes the element serializers from
 * childSerializers by index.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = app.innertube.serializers.ResponseContextSerializer::class)
class ResponseContext(
    val visitorData: String? = null,
    val serviceTrackingParams: List<com.obdenix.innertube.models.ResponseContext.ServiceTrackingParam>? = null,
) {
    /** The constructor [ResponseContextSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(visitorData: String?, seen: Int, serviceTrackingParams: List<*>?) : this(visitorData, serviceTrackingParams as List<com.obdenix.innertube.models.ResponseContext.ServiceTrackingParam>?)
    /**
     * A missing params key gives an empty list, not null.
     */
    @Serializable
    class ServiceTrackingParam(val service: String? = null, val params: List<Param> = emptyList()) {
        // key is required, so a Param without it fails to decode.
        @Serializable
        class Param(val key: String, val value: String? = null)
    }

    /**
     * Index 0 is visitorData and index 1 is the tracking list. Reordering them would hand an
     * element the wrong serializer.
     */
    companion object {
        /** The lazily built serializers of the elements, by index, that [ResponseContextSerializer] reads. */
        @JvmField
        val childSerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<String>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<List<com.obdenix.innertube.models.ResponseContext.ServiceTrackingParam>>() })
    }
}
