/*
 * Serializes SearchResponse's MusicShelfContinuation, which has two list elements, contents and
 * continuations. Both element serializers come from the class's childSerializers table by
 * position. contents takes the non-null path and continuations the nullable one, in
 * childSerializers, deserialize and serialize alike. The result carries a mask telling which of
 * the two keys were present in the input.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Stateless; the serializer table is looked up on each call rather than cached here.
 */
@OptIn(InternalSerializationApi::class)
object MusicShelfContinuationSerializer : GeneratedSerializer<SearchResponse.ContinuationContents.MusicShelfContinuation> {
    /**
     * contents is index 0 and continuations is index 1. Both the branches below and the table
     * lookups rely on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation", this, 2).apply {
        addElement("contents", false)
        addElement("continuations", false)
    }

    /**
     * Entry 0 is returned as it is and entry 1 is wrapped with nullable. This mirrors the decode
     * and encode calls, so the descriptor reports only continuations as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers
        return arrayOf(serializers[0].value, (serializers[1].value as KSerializer<List<*>>).nullable)
    }

    override fun deserialize(decoder: Decoder): SearchResponse.ContinuationContents.MusicShelfContinuation {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Fetched once so that every loop pass uses the same serializers.
        val serializers = SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers
        // bit mask of the elements present in the input
        var seen = 0
        // A key that never appears leaves its list as null; deserialize does not substitute an
        // empty list.
        var contents: List<*>? = null
        var continuations: List<*>? = null
        var index = 0
        var done = false

        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // An explicit null under contents is handed to the list serializer, because
                    // this call has no null handling of its own. The cast only checks that the
                    // entry is a KSerializer.
                    contents = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, contents)
                    seen = seen or (1 shl index)
                }
                1 -> {
                    // The nullable call turns an explicit null into null here and still records
                    // bit 1.
                    continuations = composite.decodeNullableSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<*>>, continuations)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Must come after the -1 result so the decoder closes this object before returning to its
        // parent.
        composite.endStructure(descriptor)
        // Masks: 3 when both keys were read, 1 for contents alone, 2 for continuations alone, and
        // 0 for an empty object.
        return SearchResponse.ContinuationContents.MusicShelfContinuation(seen, contents, continuations)
    }

    override fun serialize(encoder: Encoder, value: SearchResponse.ContinuationContents.MusicShelfContinuation) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // The table is looked up again inside the encodeStructure block, in the same positions
            // as in childSerializers.
            val serializers = SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers
            encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, value.contents)
            encodeNullableSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<*>>, value.continuations)
        }
    }

    /**
     * No type parameters, so an empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
