/*
 * Converts PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl to and from a one-element
 * structure whose element, baseUrl, is a nullable string. Every method uses the descriptor created
 * in init. Each direction brackets its element access between beginStructure and endStructure on
 * that descriptor, and endStructure is reached only after the loop finishes.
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

public object VideostatsWatchtimeUrlSerializer : GeneratedSerializer<PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl", 
VideostatsWatchtimeUrlSerializer, 1)
        // baseUrl is declared with isOptional set to false. As the only element, its index 0 is
        // the only one deserialize accepts.
        serialDesc.addElement("baseUrl", false)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl {
        val composite = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: String? = null
        var input = true
        while (input) {
            // The loop ends on index -1. Any other unexpected index throws UnknownFieldException
            // before endStructure is reached.
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                    // The current local0 goes in as the previous value, and a duplicate baseUrl
                    // key replaces it with the newer string.
                    local0 = composite.decodeNullableSerializableElement(descriptor, 
0, String.serializer(), local0)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        return PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl(seen1, local0)
    }

    public override fun serialize(encoder: Encoder, value: PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl) {
        val composite = encoder.beginStructure(descriptor)
        // baseUrl is written at index 0 whether or not it is null.
        composite.encodeNullableSerializableElement(descriptor, 
0, String.serializer(), value.baseUrl)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
