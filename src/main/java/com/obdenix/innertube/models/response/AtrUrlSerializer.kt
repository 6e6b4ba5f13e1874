/*
 * Converts a PlayerResponse.PlaybackTracking.AtrUrl to and from a one-element structure, where the
 * only element, baseUrl, is a nullable string. The descriptor built once in init is shared by
 * childSerializers, deserialize and serialize. Both directions must open and close the structure
 * with that descriptor around the element calls. The file-level suppressions let the object use
 * kotlinx.serialization's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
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

public object AtrUrlSerializer : GeneratedSerializer<PlayerResponse.PlaybackTracking.AtrUrl> {
    public override val descriptor: SerialDescriptor

    init {
        // Passing this object as the owner lets the descriptor look up element descriptors through
        // childSerializers. The count 1 must match the single addElement call below.
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking.AtrUrl", 
AtrUrlSerializer, 1)
        serialDesc.addElement("baseUrl", false)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): PlayerResponse.PlaybackTracking.AtrUrl {
        val composite = decoder.beginStructure(descriptor)
        // Bit 0 is set once baseUrl is read. If the input has no baseUrl, seen1 stays 0 and local0
        // stays null, and both go to the model's constructor.
        var seen1 = 0
        var local0: String? = null
        var input = true
        while (input) {
            val idx = composite.decodeElementIndex(descriptor)
            // Index -1 ends the loop, and any index other than 0 throws UnknownFieldException.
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
        return PlayerResponse.PlaybackTracking.AtrUrl(seen1, local0)
    }

    public override fun serialize(encoder: Encoder, value: PlayerResponse.PlaybackTracking.AtrUrl) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 
0, String.serializer(), value.baseUrl)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
