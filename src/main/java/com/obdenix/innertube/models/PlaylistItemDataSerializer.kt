/*
 * Converts MusicResponsiveListItemRenderer.PlaylistItemData to and from a two-element structure
 * holding playlistSetVideoId, which may be null, and videoId, which is written as a plain string.
 * serialize writes both elements in index order. deserialize reads them in any order into nullable
 * locals and marks each one seen in a bit mask. It then passes the mask and both values to the
 * constructor as seen1, playlistSetVideoId and videoId.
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

object PlaylistItemDataSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.PlaylistItemData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.MusicResponsiveListItemRenderer.PlaylistItemData",
            this,
            2,
        ).also {
            it.addElement("playlistSetVideoId", false)
            it.addElement("videoId", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: MusicResponsiveListItemRenderer.PlaylistItemData,
    ) {
        val desc: SerialDescriptor = descriptor
        val out: CompositeEncoder = encoder.beginStructure(desc)
        out.encodeNullableSerializableElement<String>(
            desc,
            0,
            String.serializer(),
            value.playlistSetVideoId,
        )
        // encodeStringElement takes a non-null String, so unlike element 0, videoId has no null
        // form on output.
        out.encodeStringElement(desc, 1, value.videoId)
        out.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.PlaylistItemData {
        val serialDesc: SerialDescriptor = descriptor
        var bitMask0: Int = 0

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: String? = null
        var local1: String? = null

        var index: Int
        l0@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@l0
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                    bitMask0 = bitMask0 or 0x1 // Position 1
                }

                1 -> {
                    // decodeStringElement reads a primitive string directly. local1 stays null
                    // only when the key never appears, and bit 0x2 then stays clear; for example,
                    // an input holding only playlistSetVideoId gives mask 1.
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 0x2 // Position 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)

        return MusicResponsiveListItemRenderer.PlaylistItemData(
            seen1 = bitMask0,
            playlistSetVideoId = local0,
            videoId = local1,
        )
    }

    /**
     * The entries mirror the element calls: a nullable String serializer for index 0 and a plain
     * one for index 1, matching the non-null encodeStringElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
