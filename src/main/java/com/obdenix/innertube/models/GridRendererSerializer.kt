/*
 * Reads and writes a GridRenderer as a three-element structure: header at index 0, items at index
 * 1 and continuations at index 2. The header goes through GridHeaderSerializer. Items and
 * continuations take their serializers from GridRenderer.lazySerializers, looked up by the
 * element's own index, so slot 1 serves items and slot 2 serves continuations. Decoding fills
 * locals in whatever order the keys arrive and records each one in a bit mask, while encoding
 * writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GridRendererSerializer : GeneratedSerializer<GridRenderer> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.GridRenderer",
        generatedSerializer = this,
        elementsCount = 3,
    )

    init {
        descriptor.addElement("header", isOptional = false)
        descriptor.addElement("items", isOptional = false)
        // All three are marked non-optional, and serialize writes each of them on every call. A
        // null header or a null continuations list goes out as an explicit null rather than being
        // left out.
        descriptor.addElement("continuations", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 of lazySerializers is not read here, because the header slot uses
        // GridHeaderSerializer directly. The continuations serializer is wrapped with nullable so
        // the reported child type admits null.
        val serializers = GridRenderer.lazySerializers
        return arrayOf(GridHeaderSerializer.nullable,
            serializers[1].value,
            serializers[2].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): GridRenderer {
        val decoder = decoder.beginStructure(descriptor)
        val serializers = GridRenderer.lazySerializers
        var field2: GridRenderer.Header? = null
        var field3: List<MusicTwoRowItemRenderer>? = null
        var field4: List<ContinuationEndpoint?>? = null
        // The bits are 0b1 for header, 0b10 for items and 0b100 for continuations. For input
        // holding only items, the loop sees index 1 and then DECODE_DONE, giving seen0 = 0b10 = 2
        // with header and continuations left null.
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Nullable decode, so an explicit null in the input stores null and still sets
                    // the header bit.
                    field2 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = GridHeaderSerializer,
                        previousValue = field2,
                    )
                    bitField0 = bitField0 or 0b1
                }
                1 -> {
                    // Items uses the non-null decode path, unlike the other two elements.
                    field3 = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = serializers[1].value,
                        previousValue = field3,
                    )
                    bitField0 = bitField0 or 0b10
                }
                2 -> {
                    field4 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = serializers[2].value,
                        previousValue = field4,
                    )
                    bitField0 = bitField0 or 0b100
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        return GridRenderer(
            header = field2,
            items = field3,
            continuations = field4,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: GridRenderer) {
        val encoder = encoder.beginStructure(descriptor)
        val serializers = GridRenderer.lazySerializers
        val field0 = value.header
        val field1 = value.items
        val field2 = value.continuations
        // Elements are written in index order, so formats that keep key order emit header, items,
        // continuations.
        encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = GridHeaderSerializer,
            value = field0,
        )
        // Items is the only element written with the non-null call, which matches its child
        // serializer not being wrapped with nullable.
        encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = serializers[1].value,
            value = field1,
        )
        encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = serializers[2].value,
            value = field2,
        )
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
