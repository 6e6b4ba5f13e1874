/*
 * Reads and writes a thumbnail overlay renderer whose single element, content, is delegated to
 * MusicItemThumbnailOverlayContentSerializer. deserialize loops over element indices until the end
 * signal, keeps the decoded content and a one-bit presence mask, then builds the renderer from
 * both. serialize writes content at index 0 unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicItemThumbnailOverlayRendererSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer", this, 1).apply {
            // content is registered as required and is read and written through a non-nullable
            // serializer, so neither side has a null branch.
            addElement("content", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             MusicItemThumbnailOverlayContentSerializer,
        )

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer {
        val input = decoder.beginStructure(descriptor)
        // seenItems becomes 0x1 once content has been read and stays 0 if the input object has no
        // content key.
        var seenItems = 0
        var local0: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content? = null
        var i = 1
        while (i != 0) {
            // Only index 0 is valid here; -1 ends the loop and anything else throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    // A repeated content key is decoded again with the earlier value passed in as
                    // the previous value, and the new result replaces local0.
                    local0 = input.decodeSerializableElement(descriptor, 0, MusicItemThumbnailOverlayContentSerializer, local0)
                    seenItems = seenItems or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If content never appeared, the constructor receives local0 still null together with a
        // mask of 0.
        return MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer(
            seenItems,
            local0,
        )
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, MusicItemThumbnailOverlayContentSerializer, value.content)
        output.endStructure(descriptor)
    }

    /**
     * The renderer type is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
