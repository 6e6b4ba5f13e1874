/*
 * Reads and writes BrowseResponse.Contents with kotlinx.serialization, using three elements at
 * fixed indices 0 to 2. Each element is decoded and encoded with its own nullable child
 * serializer. Decoding walks the keys the decoder reports, stores each value by its index, and
 * builds the result together with a mask of the indices that appeared. Encoding writes all three
 * elements in index order. The addElement calls, the childSerializers array and the index branches
 * in both methods must stay in the same order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.SectionListRenderer
import com.obdenix.innertube.models.SectionListRendererSerializer
import com.obdenix.innertube.models.Tabs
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
import app.innertube.serializers.TabsSerializer

/**
 * Holds no mutable state of its own; every call works only on the decoder or encoder it is given
 * and on its own locals.
 */
@OptIn(InternalSerializationApi::class)
object BrowseContentsSerializer : GeneratedSerializer<BrowseResponse.Contents> {
    /**
     * The serial name is a fixed string, so renaming or moving the class leaves it unchanged. The
     * false flag marks each element as not optional in the descriptor, yet deserialize only
     * records presence in the mask and never checks it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.BrowseResponse.Contents", this, 3).apply {
        addElement("singleColumnBrowseResultsRenderer", false)
        addElement("sectionListRenderer", false)
        addElement("twoColumnBrowseResultsRenderer", false)
    }

    /**
     * Position i is the serializer for element i. The descriptor built with this object takes its
     * element descriptors from this array by position, so reordering it without reordering the
     * addElement calls pairs names with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TabsSerializer.nullable, SectionListRendererSerializer.nullable, TwoColumnBrowseResultsRendererSerializer.nullable)
    }

    /**
     * Keys may arrive in any order, and each one is routed by the index the decoder returns for
     * its name. For input holding only sectionListRenderer, index 1 arrives once, so seen becomes
     * 0 or (1 shl 1) = 2. The other two fields then reach the constructor as null.
     */
    override fun deserialize(decoder: Decoder): BrowseResponse.Contents {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input
        var seen = 0
        // All three locals start as null, so a key that never arrives is passed on as null.
        var singleColumnBrowseResultsRenderer: Tabs? = null
        var sectionListRenderer: SectionListRenderer? = null
        var twoColumnBrowseResultsRenderer: BrowseResponse.TwoColumnBrowseResultsRenderer? = null
        var index = 0
        var done = false

        // The loop ends only when decodeElementIndex returns -1, the library's DECODE_DONE. It
        // never asks decodeSequentially, so every format goes through this indexed path.
        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // The current value is passed as the previous value. A key that appears twice
                    // is decoded again and the later result replaces the local; its bit is set
                    // again, so seen does not change.
                    singleColumnBrowseResultsRenderer = composite.decodeNullableSerializableElement(descriptor, 0, TabsSerializer, singleColumnBrowseResultsRenderer)
                    seen = seen or (1 shl index)
                }
                1 -> {
                    sectionListRenderer = composite.decodeNullableSerializableElement(descriptor, 1, SectionListRendererSerializer, sectionListRenderer)
                    seen = seen or (1 shl index)
                }
                2 -> {
                    twoColumnBrowseResultsRenderer = composite.decodeNullableSerializableElement(descriptor, 2, TwoColumnBrowseResultsRendererSerializer, twoColumnBrowseResultsRenderer)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // This must run after the loop so the decoder can close the structure before the caller
        // reads on; for JSON that means consuming the closing brace.
        composite.endStructure(descriptor)
        // The mask goes first, then the three values in index order.
        return BrowseResponse.Contents(seen, singleColumnBrowseResultsRenderer, sectionListRenderer, twoColumnBrowseResultsRenderer)
    }

    /**
     * Writes all three elements, nulls included. Each null is handed to the encoder, whose format
     * settings decide how it appears in the output.
     */
    override fun serialize(encoder: Encoder, value: BrowseResponse.Contents) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, TabsSerializer, value.singleColumnBrowseResultsRenderer)
            encodeNullableSerializableElement(descriptor, 1, SectionListRendererSerializer, value.sectionListRenderer)
            encodeNullableSerializableElement(descriptor, 2, TwoColumnBrowseResultsRendererSerializer, value.twoColumnBrowseResultsRenderer)
        }
    }

    /**
     * The class has no type parameters, so there is nothing to list.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
