/*
 * Converts PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl to and from a structure with one
 * element, baseUrl, held as a nullable string. All methods share the descriptor built in init.
 * deserialize reads indices until the decoder signals the end, then calls the model's constructor
 * with a presence mask and the value. serialize writes baseUrl back at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object VideostatsPlaybackUrlSerializer : GeneratedSerializer<PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl> {
    public override val descriptor: SerialDescriptor

    init {
        // The serial name is the model's full class name. This object is passed so the descriptor
        // can get element descriptors from childSerializers.
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl", 
VideostatsPlaybackUrlSerializer, 1)
        serialDesc.addElement("baseUrl", false)
        descriptor = serialDesc
    }

    /**
     * String.serializer().nullable lets baseUrl be decoded from null and encoded as null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl {
        val composite = decoder.beginStructure(descriptor)
        // seen1 becomes 1 when baseUrl is read. If baseUrl never appears, seen1 stays 0 and local0
        // stays null.
        var seen1 = 0
        var local0: String? = null
        var input = true
        while (input) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                    local0 = composite.decodeNullableSerializableElement(descriptor, 
0, String.serializer(), local0)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        return PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl(seen1, local0)
    }

    public override fun serialize(encoder: Encoder, value: PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 
0, String.serializer(), value.baseUrl)
        composite.endStructure(descriptor)
    }

    /**
     * Returns an empty array because the model has no type parameters.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
