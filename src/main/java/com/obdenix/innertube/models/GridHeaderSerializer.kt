/*
 * Converts a GridRenderer.Header to and from a structure with one element, gridHeaderRenderer,
 * whose value is handled by GridHeaderRendererSerializer. The descriptor built when the object
 * initializes lists that key as index 0. Both deserialize and serialize address the element by
 * that index, so the descriptor, the when branch and the encode call must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GridHeaderSerializer : GeneratedSerializer<GridRenderer.Header> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.GridRenderer.Header",
        generatedSerializer = this,
        elementsCount = 1,
    )

    init {
        // Registered as non-optional, and serialize writes this element on every call with no null
        // or default check.
        descriptor.addElement("gridHeaderRenderer", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(GridHeaderRendererSerializer
        )
    }

    override fun deserialize(decoder: Decoder): GridRenderer.Header {
        val decoder = decoder.beginStructure(descriptor)
        var field2: GridRenderer.Header.GridHeaderRenderer? = null
        // Bit 0 is set when index 0 is read, and the mask is passed to the constructor as seen0.
        // Input lacking the key therefore yields seen0 = 0 and a null field2.
        var bitField0 = 0
        loop@ while (true) {
            // Any result other than 0 or DECODE_DONE throws UnknownFieldException. Whether unknown
            // input keys reach this point is decided by the format's decoder.
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    field2 = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = GridHeaderRendererSerializer,
                        previousValue = field2,
                    )
                    bitField0 = bitField0 or 0b1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure opened above. It must come after the loop so the format finishes
        // the object before control returns to the caller.
        decoder.endStructure(descriptor)
        return GridRenderer.Header(
            gridHeaderRenderer = field2,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: GridRenderer.Header) {
        val encoder = encoder.beginStructure(descriptor)
        val field0 = value.gridHeaderRenderer
        encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = GridHeaderRendererSerializer,
            value = field0,
        )
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
