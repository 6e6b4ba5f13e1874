/*
 * Converts ThumbnailRenderer.MusicAnimatedThumbnailRenderer to and from a two-element structure:
 * animatedThumbnail goes through ThumbnailsSerializer and backupRenderer through
 * MusicThumbnailRendererSerializer. A backup renderer therefore nests that serializer's three
 * fields inside this object. serialize writes both elements with the non-null element call.
 * deserialize collects them into nullable locals and records each one it sees in a bit mask that
 * is passed to the constructor as seen1. Indices 0 and 1 must mean the same element in the
 * descriptor, serialize, deserialize and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.ThumbnailsSerializer

object MusicAnimatedThumbnailRendererSerializer :
    GeneratedSerializer<ThumbnailRenderer.MusicAnimatedThumbnailRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.ThumbnailRenderer.MusicAnimatedThumbnailRenderer",
            this,
            2,
        ).also {
            it.addElement("animatedThumbnail", false)
            it.addElement("backupRenderer", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ThumbnailRenderer.MusicAnimatedThumbnailRenderer,
    ) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, ThumbnailsSerializer, value.animatedThumbnail)
        output.encodeSerializableElement(
            serialDesc,
            1,
            MusicThumbnailRendererSerializer,
            value.backupRenderer,
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ThumbnailRenderer.MusicAnimatedThumbnailRenderer {
        val serialDesc: SerialDescriptor = descriptor
        var bitMask0: Int = 0

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Thumbnails? = null
        var local1: ThumbnailRenderer.MusicThumbnailRenderer? = null

        var index: Int
        // The loop ends only when the decoder reports -1, so keys may arrive in any order. A
        // repeated key replaces the local with whatever the later decode call returns.
        l0@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@l0
                0 -> {
                    local0 = input.decodeSerializableElement(serialDesc, 0, ThumbnailsSerializer, local0)
                    bitMask0 = bitMask0 or 0x1 // Position 1
                }

                1 -> {
                    local1 = input.decodeSerializableElement(
                        serialDesc,
                        1,
                        MusicThumbnailRendererSerializer,
                        local1,
                    )
                    // With both keys present the mask is 0x1 or 0x2 = 3. With only backupRenderer
                    // present it is 2, and animatedThumbnail reaches the constructor as null.
                    bitMask0 = bitMask0 or 0x2 // Position 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)

        return ThumbnailRenderer.MusicAnimatedThumbnailRenderer(
            seen1 = bitMask0,
            animatedThumbnail = local0,
            backupRenderer = local1,
        )
    }

    /**
     * Listed in element order. The descriptor built with this object as its serializer reads these
     * entries to describe its elements, so any reorder must also change the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ThumbnailsSerializer,
            MusicThumbnailRendererSerializer,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
