/*
 * Reads and writes a ChipCloudRenderer as a structure with a single element, chips, at index 0.
 * The element's serializer is not built here. It is taken from entry 0 of the model's
 * childSerializers and read through value, and that same entry is used by childSerializers,
 * deserialize and serialize, so the three stay in step. Decoding records in bit 0x1 whether chips
 * appeared and passes that bitmask to the constructor along with the list. Encoding writes chips
 * on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ChipCloudRendererSerializer : GeneratedSerializer<SectionListRenderer.Header.ChipCloudRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer", ChipCloudRendererSerializer, elementsCount = 1)
        .apply {
            addElement(name = "chips", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SectionListRenderer.Header.ChipCloudRenderer.childSerializers[0].value)

    override fun deserialize(decoder: Decoder): SectionListRenderer.Header.ChipCloudRenderer {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // Stays null when the input has no chips key, in which case the constructor receives null
        // with bit 0x1 clear.
        var local0: List<SectionListRenderer.Header.ChipCloudRenderer.Chip?>? = null

        while (loop) {
            // Loops until the decoder returns -1. Because only one element is declared, any index
            // other than 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = SectionListRenderer.Header.ChipCloudRenderer.childSerializers[0].value, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return SectionListRenderer.Header.ChipCloudRenderer(seen = seen0, chips = local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer.Header.ChipCloudRenderer) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as SectionListRenderer.Header.ChipCloudRenderer
        // chips is marked not optional in the descriptor, so it is written without the
        // shouldEncodeElementDefault check used for optional elements.
        output.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = SectionListRenderer.Header.ChipCloudRenderer.childSerializers[0].value, value = value_.chips)
        output.endStructure(descriptor)
    }
}
