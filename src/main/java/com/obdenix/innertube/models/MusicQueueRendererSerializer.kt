/*
 * Serializes MusicQueueRenderer as two required but nullable elements: content at index 0,
 * delegated to MusicQueueRendererContentSerializer, and header at index 1, delegated to
 * MusicQueueRendererHeaderSerializer. Both fields are passed to the encoder on every call, because
 * neither is optional. Decoding walks the indices the decoder reports, ORs a bit into seen1 for
 * each field found, and passes the results to the constructor. Decoding a full queue therefore
 * runs this loop, then the content serializer's loop, then PlaylistPanelRendererSerializer.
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

object MusicQueueRendererSerializer : GeneratedSerializer<MusicQueueRenderer> {
    /**
     * The element count 2 must equal the two addElement calls that follow.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.MusicQueueRenderer",
            this,
            2
        ).apply {
            // Both elements are required in the descriptor, yet their values are nullable.
            addElement("content", isOptional = false)
            addElement("header", isOptional = false)
        }

    /**
     * Both entries are wrapped with nullable so the descriptor reports nullable element types, in
     * the order content, header.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            MusicQueueRendererContentSerializer.nullable,
            MusicQueueRendererHeaderSerializer.nullable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicQueueRenderer
    ): Unit = encoder.encodeStructure(descriptor) {
        // The content element is written even when null, because there is no
        // shouldEncodeElementDefault check for required elements.
        encodeNullableSerializableElement(
            descriptor,
            0,
            MusicQueueRendererContentSerializer,
            value.content
        )
        // The header is likewise written unconditionally. A queue with neither part still produces
        // both keys if the format emits nulls.
        encodeNullableSerializableElement(
            descriptor,
            1,
            MusicQueueRendererHeaderSerializer,
            value.header
        )
    }

    /**
     * Input keys may come in either order. Each is routed by its index.
     */
    override fun deserialize(decoder: Decoder): MusicQueueRenderer =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var content: MusicQueueRenderer.Content? = null
            var header: MusicQueueRenderer.Header? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        content = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = MusicQueueRendererContentSerializer,
                            previousValue = content
                        )
                        // Bit 1 means content arrived.
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        header = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = MusicQueueRendererHeaderSerializer,
                            previousValue = header
                        )
                        // Bit 2 means header arrived. A queue with content but no header gives
                        // seen1 = 1, and one with both gives 3.
                        seen1 = seen1 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // The constructor receives the mask and decides what to do with any required element
            // whose bit is clear.
            MusicQueueRenderer(
                seen1 = seen1,
                content = content,
                header = header,
            )
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
