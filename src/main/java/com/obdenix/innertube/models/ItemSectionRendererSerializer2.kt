/*
 * Reads and writes an ItemSectionRenderer whose only element, contents, is an optional, nullable
 * list of Content entries. childSerializers, deserialize and serialize all take the list
 * serializer from slot 0 of ItemSectionRenderer.lazySerializers, so that slot must stay the list
 * serializer for index 0. Decoding records whether the key was present in a one-bit mask, and
 * encoding drops a null list unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer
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

object ItemSectionRendererSerializer2 : GeneratedSerializer<ItemSectionRenderer> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer",
        generatedSerializer = this,
        elementsCount = 1,
    )

    init {
        descriptor.addElement("contents", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wrapped with nullable here. The decode and encode calls use the bare serializer but get
        // the same null handling from their nullable variants.
        return arrayOf(
            ItemSectionRenderer.lazySerializers[0].value.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ItemSectionRenderer {
        val decoder = decoder.beginStructure(descriptor)
        // Fetched once per call. Reading .value inside a branch initializes the lazy serializer
        // the first time it is needed.
        val serializers = ItemSectionRenderer.lazySerializers
        var field1: List<ItemSectionRenderer.Content>? = null
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    field1 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = serializers[0].value,
                        previousValue = field1,
                    )
                    // For {"contents":[...]} the loop reads index 0 once, giving seen0 = 1. For {}
                    // the loop stops at once, giving seen0 = 0 and a null list.
                    bitField0 = bitField0 or 0b1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        return ItemSectionRenderer(
            contents = field1,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: ItemSectionRenderer) {
        val field0 = value.contents
        val encoder = encoder.beginStructure(descriptor)
        val serializers = ItemSectionRenderer.lazySerializers
        // An empty list is not null, so it is always written; only a null list depends on the
        // encoder's default policy.
        val shouldEncode0 = encoder.shouldEncodeElementDefault(descriptor, 0)
        if (shouldEncode0 || field0 != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = serializers[0].value,
                value = field0,
            )
        }
        // Must follow the conditional write so the structure is closed even when contents was
        // skipped.
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
