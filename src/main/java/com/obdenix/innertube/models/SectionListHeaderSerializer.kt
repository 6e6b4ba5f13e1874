/*
 * Converts SectionListRenderer.Header to and from a structure with one element, chipCloudRenderer,
 * at index 0, and leaves that element's content to ChipCloudRendererSerializer. childSerializers
 * wraps that serializer in nullable, and both directions use the nullable element calls, so a
 * header may hold no chip cloud at all. Decoding sets bit 0x1 whenever the key appears, even when
 * its value is null, and passes the bitmask with the value to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SectionListHeaderSerializer : GeneratedSerializer<SectionListRenderer.Header> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.SectionListRenderer.Header", SectionListHeaderSerializer, elementsCount = 1)
            .apply {
                addElement(name = "chipCloudRenderer", isOptional = false)
            }

    /**
     * There is one entry per descriptor element, at the same position, because the descriptor
     * reads its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ChipCloudRendererSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): SectionListRenderer.Header {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        var local0: SectionListRenderer.Header.ChipCloudRenderer? = null

        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    // The nested chips list is decoded inside ChipCloudRendererSerializer, which
                    // takes its list serializer from the model's childSerializers.
                    local0 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ChipCloudRendererSerializer,
                        previousValue = local0,
                    )
                    seen0 = seen0 or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // An input of {"chipCloudRenderer": null} gives seen = 0x1 with a null value, while an
        // empty object gives seen = 0 and the same null.
        return SectionListRenderer.Header(
            seen = seen0,
            chipCloudRenderer = local0,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer.Header) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as SectionListRenderer.Header
        // Written even when null, because the element is not marked optional.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ChipCloudRendererSerializer,
            value = value_.chipCloudRenderer,
        )
        output.endStructure(descriptor)
    }
}
