/*
 * Converts SectionListRenderer to and from a three-element structure of header, contents and
 * continuations, all declared required and all nullable. Header goes through
 * SectionListRendererHeaderSerializer. The two list fields use serializers held in
 * SectionListRenderer.childSerializers at positions 1 and 2, which match their element indices.
 * Serialize passes all three fields to the encoder on every call. Deserialize records each field
 * it reads as a bit in seen1 (1, 2, 4) and hands the values and the mask to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SectionListRendererSerializer : GeneratedSerializer<SectionListRenderer> {
    /**
     * The element count 3 must match the three addElement calls, whose order fixes indices 0, 1
     * and 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.SectionListRenderer",
            this,
            3
        ).apply {
            // All three elements are required in the descriptor, so serialize has no
            // default-skipping branches.
            addElement("header", isOptional = false)
            addElement("contents", isOptional = false)
            addElement("continuations", isOptional = false)
        }

    /**
     * Position 0 of the companion array is not read here, because the header serializer is named
     * directly. Positions 1 and 2 are taken through .value, so they are Lazy entries.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        val childSerializers = SectionListRenderer.childSerializers
        return arrayOf(
            SectionListRendererHeaderSerializer.nullable,
            childSerializers[1].value.nullable,
            childSerializers[2].value.nullable
        )
    }

    /**
     * The companion array is fetched once per call and indexed by element number, so contents uses
     * entry 1 and continuations uses entry 2.
     */
    override fun serialize(
        encoder: Encoder,
        value: SectionListRenderer
    ): Unit = encoder.encodeStructure(descriptor) {
        val childSerializers = SectionListRenderer.childSerializers
        encodeNullableSerializableElement(
            descriptor,
            0,
            SectionListRendererHeaderSerializer,
            value.header
        )
        // Null contents and continuations are still passed to the encoder. Whether they appear as
        // null literals depends on the format's settings.
        encodeNullableSerializableElement(descriptor, 1, childSerializers[1].value, value.contents)
        encodeNullableSerializableElement(descriptor, 2, childSerializers[2].value, value.continuations)
    }

    /**
     * Deserialize reads from the same companion entries as serialize, so both directions agree on
     * the list element types.
     */
    override fun deserialize(decoder: Decoder): SectionListRenderer =
        decoder.decodeStructure(descriptor) {
            val childSerializers = SectionListRenderer.childSerializers
            var seen1 = 0
            var header: SectionListRenderer.Header? = null
            var contents: List<SectionListRenderer.Content>? = null
            var continuations: List<SectionListRenderer.Continuation>? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        header = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = SectionListRendererHeaderSerializer,
                            previousValue = header
                        )
                        // Bit 1 marks header.
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        contents = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = childSerializers[1].value,
                            previousValue = contents
                        )
                        // Bit 2 marks contents.
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        continuations = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = childSerializers[2].value,
                            previousValue = continuations
                        )
                        // Bit 4 marks continuations. For example, input with header and
                        // continuations but no contents gives 1 or 4 = 5, and input with all three
                        // gives 7.
                        seen1 = seen1 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The constructor receives the collected values and the mask. Fields with a clear bit
            // are left for it to handle.
            SectionListRenderer(
                seen1 = seen1,
                header = header,
                contents = contents,
                continuations = continuations,
            )
        }

    /**
     * SectionListRenderer has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
