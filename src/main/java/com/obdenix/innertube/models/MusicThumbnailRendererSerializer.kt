/*
 * Converts ThumbnailRenderer.MusicThumbnailRenderer to and from a three-element structure:
 * thumbnail goes through ThumbnailsSerializer, and the nullable strings thumbnailCrop and
 * thumbnailScale go through the built-in String serializer. serialize writes all three elements in
 * index order with no check of shouldEncodeElementDefault, so whether a null string shows up in
 * the output is left to the encoder. deserialize accepts the elements in any order, records each
 * one seen as a bit in a mask and passes that mask with the three values to the constructor.
 * MusicAnimatedThumbnailRendererSerializer uses this object for its backupRenderer element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.ThumbnailsSerializer

object MusicThumbnailRendererSerializer :
    GeneratedSerializer<ThumbnailRenderer.MusicThumbnailRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.ThumbnailRenderer.MusicThumbnailRenderer",
            this,
            3,
        ).also {
            it.addElement("thumbnail", false)
            it.addElement("thumbnailCrop", false)
            it.addElement("thumbnailScale", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ThumbnailRenderer.MusicThumbnailRenderer,
    ) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(
            serialDesc,
            0,
            ThumbnailsSerializer,
            value.thumbnail,
        )
        output.encodeNullableSerializableElement(
            serialDesc,
            1,
            String.serializer(),
            value.thumbnailCrop,
        )
        output.encodeNullableSerializableElement(
            serialDesc,
            2,
            String.serializer(),
            value.thumbnailScale,
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ThumbnailRenderer.MusicThumbnailRenderer {
        val serialDesc: SerialDescriptor = descriptor
        var bitMask0: Int = 0

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Thumbnails? = null
        var local1: String? = null
        var local2: String? = null

        var index: Int
        // Indices follow the descriptor's element order: 0 is thumbnail, 1 is thumbnailCrop and 2
        // is thumbnailScale.
        l0@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@l0
                0 -> {
                    local0 = input.decodeSerializableElement(serialDesc, 0, ThumbnailsSerializer, local0)
                    bitMask0 = bitMask0 or 0x1 // Position 1
                }

                1 -> {
                    // A JSON null for thumbnailCrop still counts as seen: local1 becomes null and
                    // bit 0x2 is set.
                    local1 = input.decodeNullableSerializableElement<String>(
                        descriptor = serialDesc,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = local1,
                    )
                    bitMask0 = bitMask0 or 0x2 // Position 2
                }

                2 -> {
                    local2 = input.decodeNullableSerializableElement<String>(
                        descriptor = serialDesc,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = local2,
                    )
                    // Example: an input holding only thumbnail and thumbnailScale gives 0x1 or 0x4
                    // = 5, and thumbnailCrop stays null.
                    bitMask0 = bitMask0 or 0x4 // Position 3
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)

        return ThumbnailRenderer.MusicThumbnailRenderer(
            seen1 = bitMask0,
            thumbnail = local0,
            thumbnailCrop = local1,
            thumbnailScale = local2,
        )
    }

    /**
     * The two String entries are wrapped in nullable to match the nullable encode and decode calls
     * for indices 1 and 2. The thumbnail entry stays non-null, like its encode call.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ThumbnailsSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
