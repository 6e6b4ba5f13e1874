/*
 * Reads and writes ItemSectionRenderer.Content, a structure with a single optional element,
 * continuationItemRenderer, whose value is handled by ContinuationItemRendererSerializer2.
 * Decoding leaves the field null when the key is absent. Encoding skips the field when it is null
 * unless the encoder asks for default values, so an object that decoded as empty is written back
 * as empty.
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

object ItemSectionContentSerializer : GeneratedSerializer<ItemSectionRenderer.Content> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content",
        generatedSerializer = this,
        elementsCount = 1,
    )

    init {
        // Marked optional, so formats may accept input that lacks the key; the bit mask then stays
        // 0.
        descriptor.addElement("continuationItemRenderer", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ContinuationItemRendererSerializer2.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ItemSectionRenderer.Content {
        val decoder = decoder.beginStructure(descriptor)
        var field1: ItemSectionRenderer.Content.ContinuationItemRenderer? = null
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Nullable decode: an explicit null value and a missing key both end as null,
                    // but only the explicit null sets bit 0.
                    field1 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ContinuationItemRendererSerializer2,
                        previousValue = field1,
                    )
                    bitField0 = bitField0 or 0b1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        // The mask goes to the constructor as seen0, telling it whether index 0 was present: 1 if
        // it was read, 0 if not.
        return ItemSectionRenderer.Content(
            continuationItemRenderer = field1,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: ItemSectionRenderer.Content) {
        val field0 = value.continuationItemRenderer
        val encoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format decide whether default values are written.
        // With JSON and encodeDefaults off, a null continuationItemRenderer is omitted and the
        // output is {}, while a non-null value is always written.
        val shouldEncode0 = encoder.shouldEncodeElementDefault(descriptor, 0)
        if (shouldEncode0 || field0 != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ContinuationItemRendererSerializer2,
                value = field0,
            )
        }
        // Closes the structure whether or not the element was written, so an omitted element still
        // yields a well-formed empty object.
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
