/*
 * Reads and writes MusicCarouselShelfRenderer.Content as a structure of three nullable renderer
 * elements: a two-row item, a responsive list item and a navigation button, at indices 0, 1 and 2.
 * deserialize loops over whatever elements the input holds and decodes each with its nested
 * serializer into a local. It sets the matching bit in a mask, then builds Content from the mask
 * and the three locals. serialize writes all three elements in index order, nulls included. The
 * descriptor, childSerializers and both methods must agree on each element's index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicCarouselShelfContentSerializer : GeneratedSerializer<MusicCarouselShelfRenderer.Content> {
    /**
     * Three elements, all marked required. The count passed to the descriptor must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicCarouselShelfRenderer.Content", this, 3).apply {
            addElement("musicTwoRowItemRenderer", false)
            addElement("musicResponsiveListItemRenderer", false)
            addElement("musicNavigationButtonRenderer", false)
        }

    /**
     * Each entry wraps the nested serializer with nullable to match the nullable properties.
     * Position i describes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MusicTwoRowItemRendererSerializer.nullable,
            MusicResponsiveListItemRendererSerializer.nullable,
            MusicNavigationButtonRendererSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): MusicCarouselShelfRenderer.Content {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        var twoRowItemRenderer: MusicTwoRowItemRenderer?
        var listItemRenderer: MusicResponsiveListItemRenderer?
        var navigationButtonRenderer: MusicNavigationButtonRenderer?
        twoRowItemRenderer = null
        listItemRenderer = null
        navigationButtonRenderer = null
        // bit mask of the elements read so far
        var seen = 0
        decoding = 1
        // Elements are taken in the order the input supplies them until decodeElementIndex returns
        // -1.
        while (decoding != 0) {
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                decoding = 0
                continue
            }
            if (elementIndex == 0) {
                twoRowItemRenderer = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    MusicTwoRowItemRendererSerializer,
                    twoRowItemRenderer
                )
                // Bit values double with the index: 1, 2, 4. Example: input holding only
                // musicResponsiveListItemRenderer and musicNavigationButtonRenderer ends with seen
                // = 2 or 4 = 6.
                seen = seen or 1
                continue
            }
            if (elementIndex == 1) {
                listItemRenderer = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    MusicResponsiveListItemRendererSerializer,
                    listItemRenderer
                )
                seen = seen or 2
                continue
            }
            if (elementIndex == 2) {
                navigationButtonRenderer = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    MusicNavigationButtonRendererSerializer,
                    navigationButtonRenderer
                )
                seen = seen or 4
                continue
            }
            // Indices beyond 2 cannot come from this descriptor, so they stop decoding with an
            // exception.
            throw UnknownFieldException(elementIndex)
        }
        composite.endStructure(descriptor)
        // Argument order follows the constructor: the mask first, then the elements in index
        // order.
        return MusicCarouselShelfRenderer.Content(seen, twoRowItemRenderer, listItemRenderer, navigationButtonRenderer)
    }

    override fun serialize(encoder: Encoder, value: MusicCarouselShelfRenderer.Content) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check guards these calls, so a null renderer is written as
        // an explicit null.
        self.encodeNullableSerializableElement(
            descriptor,
            0,
            MusicTwoRowItemRendererSerializer,
            value.musicTwoRowItemRenderer
        )
        self.encodeNullableSerializableElement(
            descriptor,
            1,
            MusicResponsiveListItemRendererSerializer,
            value.musicResponsiveListItemRenderer
        )
        self.encodeNullableSerializableElement(
            descriptor,
            2,
            MusicNavigationButtonRendererSerializer,
            value.musicNavigationButtonRenderer
        )
        self.endStructure(descriptor)
    }

    /**
     * Keeps the GeneratedSerializer default with no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
