/*
 * Reads and writes MusicShelfRenderer.Content as a structure with two nullable elements: a
 * responsive list item at index 0 and a continuation item at index 1. deserialize collects
 * whichever of them the input holds into locals and records each in a bit mask before building
 * Content. serialize writes both in index order. The continuation item's whole structure is
 * delegated to ContinuationItemRendererSerializer, so the two serializers nest.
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
object MusicShelfContentSerializer : GeneratedSerializer<MusicShelfRenderer.Content> {
    /**
     * Both elements are marked required. Their order here fixes the indices 0 and 1 used by the
     * decode branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicShelfRenderer.Content", this, 2).apply {
            addElement("musicResponsiveListItemRenderer", false)
            addElement("continuationItemRenderer", false)
        }

    /**
     * Element descriptors are drawn from this array by position, so entry 0 must describe the list
     * item and entry 1 the continuation item.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MusicResponsiveListItemRendererSerializer.nullable,
            ContinuationItemRendererSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): MusicShelfRenderer.Content {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        var listItemRenderer: MusicResponsiveListItemRenderer?
        var continuationItemRenderer: ContinuationItemRenderer? = null
        // Both locals start null, so a content that carries only one renderer yields the other as
        // null.
        listItemRenderer = null
        // bit mask of the elements read so far
        var seen = 0
        decoding = 1
        while (decoding != 0) {
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                decoding = 0
                continue
            }
            if (elementIndex == 0) {
                listItemRenderer = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    MusicResponsiveListItemRendererSerializer,
                    listItemRenderer
                )
                seen = seen or 1
                continue
            }
            if (elementIndex == 1) {
                continuationItemRenderer = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContinuationItemRendererSerializer,
                    continuationItemRenderer
                )
                // Example: a content holding only continuationItemRenderer ends with seen = 2. A
                // content holding both gives 3.
                seen = seen or 2
                continue
            }
            // Index -1 ends the loop above. Anything other than 0 or 1 is unknown to this
            // descriptor.
            throw UnknownFieldException(elementIndex)
        }
        composite.endStructure(descriptor)
        return MusicShelfRenderer.Content(seen, listItemRenderer, continuationItemRenderer)
    }

    override fun serialize(encoder: Encoder, value: MusicShelfRenderer.Content) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check guards these calls, so nulls are encoded explicitly.
        self.encodeNullableSerializableElement(
            descriptor,
            0,
            MusicResponsiveListItemRendererSerializer,
            value.musicResponsiveListItemRenderer
        )
        self.encodeNullableSerializableElement(
            descriptor,
            1,
            ContinuationItemRendererSerializer,
            value.continuationItemRenderer
        )
        self.endStructure(descriptor)
    }

    /**
     * Keeps the GeneratedSerializer default with no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
