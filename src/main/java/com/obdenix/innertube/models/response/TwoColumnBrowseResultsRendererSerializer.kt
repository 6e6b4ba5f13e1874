/*
 * Reads and writes BrowseResponse.TwoColumnBrowseResultsRenderer as a two-element structure. The
 * first element, tabs, is a nullable list whose serializer comes from slot 0 of the model's
 * lazySerializers. The second, secondaryContents, is handled by SecondaryContentsSerializer.
 * Elements may arrive in any order, because deserialize dispatches on each index the decoder
 * reports and sets one bit per element in seen1. serialize writes tabs and then secondaryContents,
 * matching descriptor indices 0 and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TwoColumnBrowseResultsRendererSerializer : GeneratedSerializer<BrowseResponse.TwoColumnBrowseResultsRenderer> {
    public override val descriptor: SerialDescriptor

    init {
        // Element count 2 must match the two addElement calls, and their order fixes index 0 for
        // tabs and index 1 for secondaryContents.
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.BrowseResponse.TwoColumnBrowseResultsRenderer", 
TwoColumnBrowseResultsRendererSerializer, 2)
        serialDesc.addElement("tabs", false)
        serialDesc.addElement("secondaryContents", false)
        descriptor = serialDesc
    }

    /**
     * Array positions follow element indices. Only tabs takes its serializer from lazySerializers,
     * with an unchecked cast to a list serializer.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf((BrowseResponse.TwoColumnBrowseResultsRenderer.lazySerializers.get(0).value as KSerializer<List<Any?>>).nullable, SecondaryContentsSerializer.nullable)

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): BrowseResponse.TwoColumnBrowseResultsRenderer {
        val composite = decoder.beginStructure(descriptor)
        val low = BrowseResponse.TwoColumnBrowseResultsRenderer.lazySerializers
        // Bit 0 marks tabs and bit 1 marks secondaryContents. Input with only secondaryContents
        // gives seen1 = 0b10 = 2, input with both gives 3, and input with neither gives 0.
        var seen1 = 0
        var local0: List<*>? = null
        var local1: BrowseResponse.SecondaryContents? = null
        var input = true
        while (input) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                    local0 =
                        composite.decodeNullableSerializableElement(descriptor, 0, low.get(0).value as KSerializer<List<Any?>>, local0)
                }

                1 -> {
                    seen1 = seen1 or 0b10
                    local1 = composite.decodeNullableSerializableElement(descriptor, 
1, SecondaryContentsSerializer, local1)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // The mask and both values, each null where absent, go to the model's constructor in
        // element order.
        return BrowseResponse.TwoColumnBrowseResultsRenderer(seen1, local0, local1)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: BrowseResponse.TwoColumnBrowseResultsRenderer) {
        val composite = encoder.beginStructure(descriptor)
        // Both elements are written even when null, using the same serializers that decoding uses.
        composite.encodeNullableSerializableElement(descriptor, 
0, BrowseResponse.TwoColumnBrowseResultsRenderer.lazySerializers.get(0).value as KSerializer<List<Any?>>, value.tabs)
        composite.encodeNullableSerializableElement(descriptor, 
1, SecondaryContentsSerializer, value.secondaryContents)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
