/*
 * Converts a Chip to and from a one-element structure whose single key, chipCloudChipRenderer,
 * holds the whole nested renderer. The nested content is read and written by
 * ChipCloudChipRendererSerializer, so any change to the renderer's keys belongs there, not here.
 * deserialize loops until the decoder's end marker and notes in a bit mask whether the key was
 * seen. serialize always writes the renderer at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip
import com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ChipSerializer : GeneratedSerializer<Chip> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip",
            ChipSerializer,
            1,
        ).also { descriptor ->
            descriptor.addElement("chipCloudChipRenderer", false)
        }

    /**
     * The single entry is the nested renderer's own serializer, so the descriptor's element 0
     * describes the full renderer structure.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ChipCloudChipRendererSerializer,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): Chip {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var chipCloudChipRenderer: ChipCloudChipRenderer? = null
        var decodeSequentially = true
        // one bit per element that was read
        var mask1 = 0

        while (true) {
            // Only index 0 exists, -1 ends the loop, and any other index throws
            // UnknownFieldException.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    // This one call consumes the entire nested object, with
                    // ChipCloudChipRendererSerializer running its own element loop inside it.
                    chipCloudChipRenderer = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        ChipCloudChipRendererSerializer,
                        chipCloudChipRenderer,
                    ) as ChipCloudChipRenderer?
                    mask1 = mask1 or 1
                }

                -1 -> decodeSequentially = false
                else -> throw UnknownFieldException(i)
            }
            if (!decodeSequentially) break
        }
        compositeDecoder.endStructure(descriptor)
        // mask1 is 1 when chipCloudChipRenderer was present and 0 otherwise, and in the second
        // case renderer is passed as null.
        return Chip(
            value = mask1,
            renderer = chipCloudChipRenderer,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: Chip,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // This is written without any default check, because the element is declared non-optional.
        output.encodeSerializableElement(
            descriptor = serialDesc,
            index = 0,
            serializer = ChipCloudChipRendererSerializer,
            value = value.renderer,
        )
        output.endStructure(serialDesc)
    }
}
