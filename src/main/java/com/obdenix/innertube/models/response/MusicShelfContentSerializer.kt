/*
 * Handles one entry of SearchResponse's music shelf continuation contents. The entry is an object
 * with a single element, musicResponsiveListItemRenderer, read and written with
 * MusicResponsiveListItemRendererSerializer. Decoding keeps reading keys until the decoder reports
 * the end, then builds the Content from the mask and the one value. Encoding writes that single
 * element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.MusicResponsiveListItemRenderer
import com.obdenix.innertube.models.MusicResponsiveListItemRendererSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * No fields beyond the descriptor; each call uses only its arguments.
 */
@OptIn(InternalSerializationApi::class)
object MusicShelfContentSerializer : GeneratedSerializer<SearchResponse.ContinuationContents.MusicShelfContinuation.Content> {
    /**
     * Exactly one element, so index 0 is the only valid branch in deserialize and the only bit the
     * mask can hold.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.Content", this, 1).apply {
        addElement("musicResponsiveListItemRenderer", false)
    }

    /**
     * The serializer is not wrapped with nullable, which matches the non-null decode and encode
     * calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MusicResponsiveListItemRendererSerializer)
    }

    /**
     * Example: an object with the one key sets seen to 0 or (1 shl 0) = 1. An empty object skips
     * straight to -1, leaving seen at 0 and the renderer null.
     */
    override fun deserialize(decoder: Decoder): SearchResponse.ContinuationContents.MusicShelfContinuation.Content {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input
        var seen = 0
        // This local is nullable even though the element is decoded with a non-null call, because
        // it must hold null until the key arrives.
        var musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null
        var index = 0
        var done = false

        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // A repeated key is decoded again and replaces the earlier value; the mask
                    // stays at 1.
                    musicResponsiveListItemRenderer = composite.decodeSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, musicResponsiveListItemRenderer)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the object in the decoder before the result is built.
        composite.endStructure(descriptor)
        // The constructor receives the mask first and the decoded renderer second.
        return SearchResponse.ContinuationContents.MusicShelfContinuation.Content(seen, musicResponsiveListItemRenderer)
    }

    override fun serialize(encoder: Encoder, value: SearchResponse.ContinuationContents.MusicShelfContinuation.Content) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Passes the value to the non-null encode call, so the encoded form always contains
            // this key.
            encodeSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, value.musicResponsiveListItemRenderer)
        }
    }

    /**
     * Empty because Content takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
