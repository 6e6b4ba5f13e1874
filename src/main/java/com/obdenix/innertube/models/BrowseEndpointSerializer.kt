/*
 * Converts BrowseEndpoint to and from a structured format through three named elements: browseId,
 * params and browseEndpointContextSupportedConfigs. The descriptor names the elements and fixes
 * their indices, childSerializers supplies one serializer per index, and deserialize and serialize
 * address elements by those same indices, so all three must keep the same order. Decoding collects
 * values into locals and a bitmask of the indices it met, then hands both to the constructor.
 * Encoding always writes browseId but writes the two nullable elements only when they hold a value
 * or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BrowseEndpointSerializer : GeneratedSerializer<BrowseEndpoint> {
    /**
     * The descriptor is given this serializer so it can read element descriptors from
     * childSerializers. An element added here without a matching entry there, or at another
     * position, misaligns every later index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.BrowseEndpoint", BrowseEndpointSerializer, elementsCount = 3)
        .apply {
            addElement(name = "browseId", isOptional = false)
            addElement(name = "params", isOptional = true)
            addElement(name = "browseEndpointContextSupportedConfigs", isOptional = true)
        }

    /**
     * Entries 1 and 2 are wrapped in nullable because params and the configs object may be null,
     * while browseId at index 0 is a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, BrowseEndpointContextSupportedConfigsSerializer.nullable)

    override fun deserialize(decoder: Decoder): BrowseEndpoint {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // Placeholder until index 0 is decoded; whether browseId really arrived is told by bit 0x1
        // of seen0, not by this value.
        var local0 = ""
        var local1: String? = null
        var local2: BrowseEndpoint.BrowseEndpointContextSupportedConfigs? = null

        while (loop) {
            // Indices come in whatever order the input lists its keys, and the loop ends when the
            // decoder reports -1. Any other index outside 0..2 reaches the else branch and throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeStringElement(descriptor = descriptor, index = 0)
                    // Each index sets its own bit: 0 gives 0x1, 1 gives 0x2 and 2 gives 0x4. Input
                    // holding browseId and the configs object but no params ends with seen0 = 0x5.
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    // The current value is passed as previousValue so a repeated key is decoded
                    // with the earlier result available, and the assignment keeps whatever comes
                    // back. An explicit null still sets bit 0x2, so a null in the input and a
                    // missing key differ only in seen0.
                    local1 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = String.serializer(), previousValue = local1)
                    seen0 = seen0 or 0x2
                }

                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = BrowseEndpointContextSupportedConfigsSerializer, previousValue = local2)
                    seen0 = seen0 or 0x4
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return BrowseEndpoint(seen = seen0, browseId = local0, params = local1, browseEndpointContextSupportedConfigs = local2)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: BrowseEndpoint) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as BrowseEndpoint
        output.encodeStringElement(descriptor = descriptor, index = 0, value = value_.browseId)
        // Optional elements: written only when non-null or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value_.params != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = String.serializer(), value = value_.params)
        }

        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value_.browseEndpointContextSupportedConfigs != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 2, serializer = BrowseEndpointContextSupportedConfigsSerializer, value = value_.browseEndpointContextSupportedConfigs)
        }

        output.endStructure(descriptor)
    }
}
