/*
 * Serializes GridContinuation, which has two list elements, items and continuations. It borrows
 * both element serializers from the class's own childSerializers table rather than naming them.
 * Entry 0 is used as it is, and entry 1 is wrapped as nullable. The same table is read in
 * childSerializers, deserialize and serialize, so all three agree on each element's serializer.
 * The unchecked casts to KSerializer of List only let the untyped entries be passed to the typed
 * decode and encode calls.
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
 * Carries no state; each call reads the shared serializer table afresh.
 */
@OptIn(InternalSerializationApi::class)
object GridContinuationSerializer : GeneratedSerializer<BrowseResponse.ContinuationContents.GridContinuation> {
    /**
     * Two elements: index 0 for items and index 1 for continuations. These indices are also the
     * positions in the serializer table.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation", this, 2).apply {
        addElement("items", false)
        addElement("continuations", false)
    }

    /**
     * Reads the table by position and takes each entry's value. Only index 1 is made nullable,
     * matching the nullable decode and encode calls used for continuations.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = BrowseResponse.ContinuationContents.GridContinuation.childSerializers
        return arrayOf(serializers[0].value, (serializers[1].value as KSerializer<List<*>>).nullable)
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.ContinuationContents.GridContinuation {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // The table is fetched once before the loop and reused in every branch.
        val serializers = BrowseResponse.ContinuationContents.GridContinuation.childSerializers
        // bit mask of the elements present in the input
        var seen = 0
        // Both locals start as null, so a missing key leaves its list null in the result.
        var items: List<*>? = null
        var continuations: List<*>? = null
        var index = 0
        var done = false

        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // Uses the non-null decode call, so a JSON null under items is handed to the
                    // list serializer rather than mapped to null here. Only the KSerializer part
                    // of the cast is checked at run time.
                    items = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, items)
                    seen = seen or (1 shl index)
                }
                1 -> {
                    // continuations goes through the nullable path, so an explicit null in the
                    // input is stored as null and still sets bit 1.
                    continuations = composite.decodeNullableSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<*>>, continuations)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example masks: both keys present gives seen = 1 or 2 = 3; only items gives 1; an empty
        // object gives 0 with both lists null.
        return BrowseResponse.ContinuationContents.GridContinuation(seen, items, continuations)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.ContinuationContents.GridContinuation) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            val serializers = BrowseResponse.ContinuationContents.GridContinuation.childSerializers
            // items is written through the non-null call, while continuations, on the next line,
            // may be null.
            encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, value.items)
            encodeNullableSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<*>>, value.continuations)
        }
    }

    /**
     * The class is not generic, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
