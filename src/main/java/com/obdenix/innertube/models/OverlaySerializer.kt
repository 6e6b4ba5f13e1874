/*
 * Converts the overlay of a responsive music list item. It is a structure with one required
 * element that holds the thumbnail overlay renderer, handled by
 * MusicItemThumbnailOverlayRendererSerializer. deserialize loops until the decoder reports the
 * end, storing the renderer and setting bit 0 when it is read. It then builds the Overlay from
 * that mask and value. serialize writes the renderer through the non-nullable path on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OverlaySerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.MusicResponsiveListItemRenderer.Overlay",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // Required element; serialize writes it unconditionally.
        addElement("musicItemThumbnailOverlayRenderer", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Non-nullable entry, consistent with decodeSerializableElement and encodeSerializableElement
     * on index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(MusicItemThumbnailOverlayRendererSerializer).toTypedArray()

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            // The local must be nullable because it has no value until index 0 is read. If the
            // input never has the key, it stays null and bit 0 stays clear.
            var fieldMusicItemThumbnailOverlayRenderer: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // Given the current value as previousValue, so a duplicate key passes the
                        // earlier renderer to the format.
                        fieldMusicItemThumbnailOverlayRenderer = decodeSerializableElement(
                            descriptor,
                            0,
                            MusicItemThumbnailOverlayRendererSerializer,
                            fieldMusicItemThumbnailOverlayRenderer,
                        )
                        seenFields = seenFields or 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        // Ends the loop; decodeStructure then closes the structure before the
                        // Overlay is built.
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // seenFields is 0 or 1 here, since only bit 0 can be set.
            MusicResponsiveListItemRenderer.Overlay(
                seenFields,
                fieldMusicItemThumbnailOverlayRenderer,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicResponsiveListItemRenderer.Overlay,
    ) {
        val fieldMusicItemThumbnailOverlayRenderer = value.musicItemThumbnailOverlayRenderer
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // No null or default check comes before this call, so the renderer element appears in
            // every encoded Overlay.
            encodeSerializableElement(
                descriptor,
                0,
                MusicItemThumbnailOverlayRendererSerializer,
                fieldMusicItemThumbnailOverlayRenderer,
            )
        }
    }
}
