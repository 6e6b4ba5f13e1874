/*
 * Serializes ItemSectionRenderer.Content, a structure with one element,
 * musicResponsiveListItemRenderer, which is declared required yet holds a nullable value. Its
 * contents are handled by MusicResponsiveListItemRendererSerializer. Because the element is
 * required, serialize passes it to the encoder unconditionally, even when it is null. Deserialize
 * reads at most that one index, records its presence in seen1, and builds the object.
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

object ItemSectionRendererContentSerializer :
    GeneratedSerializer<ItemSectionRenderer.Content> {
    /**
     * Only one element is declared, so valid indices from decodeElementIndex are 0 and
     * DECODE_DONE.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.ItemSectionRenderer.Content",
            this,
            1
        ).apply {
            // isOptional = false while the field is nullable: the key is expected, but its value
            // may be null.
            addElement("musicResponsiveListItemRenderer", isOptional = false)
        }

    /**
     * Wrapped with nullable to describe the String?-style nullability of the field at index 0.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            MusicResponsiveListItemRendererSerializer.nullable
        )
    }

    /**
     * There is no shouldEncodeElementDefault check here, so a null renderer is still handed to the
     * encoder. Whether a literal null appears in the output is up to the format.
     */
    override fun serialize(
        encoder: Encoder,
        value: ItemSectionRenderer.Content
    ): Unit = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(
            descriptor,
            0,
            MusicResponsiveListItemRendererSerializer,
            value.musicResponsiveListItemRenderer
        )
    }

    override fun deserialize(decoder: Decoder): ItemSectionRenderer.Content =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? =
                null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The nullable decode accepts an explicit null, leaving the variable null
                        // while still counting the key as seen.
                        musicResponsiveListItemRenderer = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = MusicResponsiveListItemRendererSerializer,
                            previousValue = musicResponsiveListItemRenderer
                        )
                        // With a single element, seen1 is either 0 (key absent) or 1 (key present,
                        // possibly null), and the constructor receives it to tell these cases
                        // apart.
                        seen1 = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // The constructor takes the mask along with the value. Any default or missing-field
            // handling happens inside it.
            ItemSectionRenderer.Content(
                seen1 = seen1,
                musicResponsiveListItemRenderer = musicResponsiveListItemRenderer,
            )
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
