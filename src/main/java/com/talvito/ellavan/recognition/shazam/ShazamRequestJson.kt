/*
 * Defines the request body as nested data classes. Each class is bound through @Serializable(with
 * = ...) to a serializer object in this package that requires all of its properties.
 */
package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.Serializable

@Serializable(with = ShazamRequestJsonSerializer::class)
data class ShazamRequestJson(
    val geolocation: Geolocation,
    val signature: Signature,
    val timestamp: Long,
    val timezone: String,
) {
    @Serializable(with = GeolocationSerializer::class)
    data class Geolocation(
        val altitude: Double,
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * samplems, timestamp and uri map to indices 0, 1 and 2 in SignatureSerializer.
     */
    @Serializable(with = SignatureSerializer::class)
    data class Signature(
        val samplems: Long,
        val timestamp: Long,
        val uri: String,
    )
}
