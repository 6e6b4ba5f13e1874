/*
 * Handles ItemSectionRenderer as a structure with a required nullable list, contents, at index 0
 * and an optional nullable header at index 1. The list serializer does not come from this file: it
 * is read from ItemSectionRenderer.childSerializers[0], a Lazy whose value is taken at each use.
 * The header is delegated to ItemSectionRendererHeaderSerializer. Serializing always passes
 * contents to the encoder but writes header only when it is non-null or defaults are encoded.
 * Deserializing ORs one bit per field seen into seen1.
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

object ItemSectionRendererSerializer : GeneratedSerializer<ItemSectionRenderer> {

    /**
     * Index 0 is required and index 1 is optional. This asymmetry explains why serialize treats
     * the two fields differently.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.ItemSectionRenderer",
            this,
            2
        ).apply {
            addElement("contents", isOptional = false)
            addElement("header", isOptional = true)
        }

    /**
     * Position 0 must stay aligned with ItemSectionRenderer.childSerializers[0], which is the list
     * serializer for contents. Changing the companion array's order would change what this
     * returns.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            ItemSectionRenderer.childSerializers[0].value.nullable,
            ItemSectionRendererHeaderSerializer.nullable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ItemSectionRenderer
    ): Unit = encoder.encodeStructure(descriptor) {
        // Contents is written on every call, null or not, because the element is required.
        encodeNullableSerializableElement(
            descriptor,
            0,
            ItemSectionRenderer.childSerializers[0].value,
            value.contents
        )
        // Header is skipped when null unless the format wants defaults, so a header-less section
        // produces output with only the contents key.
        if (shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.header != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                1,
                ItemSectionRendererHeaderSerializer,
                value.header
            )
        }
    }

    /**
     * The list at index 0 is decoded by the same companion serializer that serialize uses, so a
     * round trip goes through one list serializer.
     */
    override fun deserialize(decoder: Decoder): ItemSectionRenderer =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var contents: List<ItemSectionRenderer.Content>? = null
            var header: ItemSectionRenderer.Header? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        contents = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ItemSectionRenderer.childSerializers[0].value,
                            previousValue = contents
                        )
                        // Bit 1 marks contents.
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        header = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ItemSectionRendererHeaderSerializer,
                            previousValue = header
                        )
                        // Bit 2 marks header. For example, input with both keys gives seen1 = 3,
                        // and input with only contents gives 1.
                        seen1 = seen1 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The decoded values and the mask go to the constructor, which decides what an unset
            // header or missing contents becomes.
            ItemSectionRenderer(
                seen1 = seen1,
                contents = contents,
                header = header,
            )
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
