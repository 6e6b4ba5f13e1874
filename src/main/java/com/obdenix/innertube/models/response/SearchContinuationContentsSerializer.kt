/*
 * Serializes SearchResponse.ContinuationContents. It has a single element, musicShelfContinuation,
 * which is delegated whole to MusicShelfContinuationSerializer in the same package. That
 * serializer in turn handles the element's own contents and continuations lists. Decoding reads
 * keys until the end marker and passes a one-bit mask and the decoded value to the constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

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
 * Holds nothing but its descriptor; nested decoding is done entirely by
 * MusicShelfContinuationSerializer.
 */
@OptIn(InternalSerializationApi::class)
object SearchContinuationContentsSerializer : GeneratedSerializer<SearchResponse.ContinuationContents> {
    /**
     * One required element at index 0; any other index reaching deserialize is rejected.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.SearchResponse.ContinuationContents", this, 1).apply {
        addElement("musicShelfContinuation", false)
    }

    /**
     * The child serializer is not made nullable, which matches the non-null calls in deserialize
     * and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MusicShelfContinuationSerializer)
    }

    /**
     * Example: when musicShelfContinuation is present, seen ends at 1. When the object is empty,
     * seen stays 0 and musicShelfContinuation is null.
     */
    override fun deserialize(decoder: Decoder): SearchResponse.ContinuationContents {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input
        var seen = 0
        var musicShelfContinuation: SearchResponse.ContinuationContents.MusicShelfContinuation? = null
        var index = 0
        var done = false

        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // The nested object is read in full by MusicShelfContinuationSerializer before
                    // control returns to this loop.
                    musicShelfContinuation = composite.decodeSerializableElement(descriptor, 0, MusicShelfContinuationSerializer, musicShelfContinuation)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes this object after the nested one has already closed its own.
        composite.endStructure(descriptor)
        // The mask comes before the value, following the constructor's positional order.
        return SearchResponse.ContinuationContents(seen, musicShelfContinuation)
    }

    override fun serialize(encoder: Encoder, value: SearchResponse.ContinuationContents) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Always writes the element through the non-null encode call, delegating the nested
            // lists to MusicShelfContinuationSerializer.
            encodeSerializableElement(descriptor, 0, MusicShelfContinuationSerializer, value.musicShelfContinuation)
        }
    }

    /**
     * ContinuationContents has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
