/*
 * Reads and writes ContinuationEndpoint as a two-element structure: clickTrackingParams, an
 * optional nullable string at index 0, and continuationCommand, an optional nullable object at
 * index 1. The nested object is delegated to ContinuationCommandSerializer, so decoding an
 * endpoint recurses into that serializer's own loop. Both fields are written only when they are
 * non-null or the format wants defaults. On decoding, seen1 collects one bit per field that
 * arrived before the constructor is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint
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
import kotlinx.serialization.internal.StringSerializer

object ContinuationEndpointSerializer : GeneratedSerializer<ContinuationEndpoint> {
    /**
     * The element names must match the input keys exactly, and their positions fix the indices
     * that the when branches below rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint",
            this,
            2
        ).apply {
            addElement("clickTrackingParams", isOptional = true)
            addElement("continuationCommand", isOptional = true)
        }

    /**
     * Index 1 reuses ContinuationCommandSerializer wrapped as nullable, so the descriptor reports
     * the nested command's own structure for that element.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            ContinuationCommandSerializer.nullable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ContinuationEndpoint
    ): Unit = encoder.encodeStructure(descriptor) {
        // If clickTrackingParams is null and the format does not encode defaults, nothing is
        // written for index 0.
        if (shouldEncodeElementDefault(descriptor, 0) || value.clickTrackingParams != null) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                value.clickTrackingParams
            )
        }
        // The non-null serializer is passed here. Null handling comes from
        // encodeNullableSerializableElement, not from the serializer.
        if (shouldEncodeElementDefault(descriptor, 1) || value.continuationCommand != null) {
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContinuationCommandSerializer,
                value.continuationCommand
            )
        }
    }

    /**
     * A nested continuationCommand is fully decoded by ContinuationCommandSerializer before this
     * loop asks for the next index.
     */
    override fun deserialize(decoder: Decoder): ContinuationEndpoint =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var clickTrackingParams: String? = null
            var continuationCommand: ContinuationEndpoint.ContinuationCommand? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        clickTrackingParams = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer,
                            previousValue = clickTrackingParams
                        )
                        // Bit 1 records clickTrackingParams, whether the value read was a string
                        // or an explicit null.
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        continuationCommand = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ContinuationCommandSerializer,
                            previousValue = continuationCommand
                        )
                        // Bit 2 records continuationCommand. An endpoint carrying only a command
                        // yields seen1 = 2, and one carrying both fields yields 3.
                        seen1 = seen1 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // The type of continuationCommand is ContinuationEndpoint.ContinuationCommand, the
            // same class ContinuationCommandSerializer produces.
            ContinuationEndpoint(
                seen1 = seen1,
                clickTrackingParams = clickTrackingParams,
                continuationCommand = continuationCommand,
            )
        }

    /**
     * The endpoint is not generic, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
