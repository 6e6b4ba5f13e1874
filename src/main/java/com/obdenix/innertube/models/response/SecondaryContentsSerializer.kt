/*
 * Converts BrowseResponse.SecondaryContents to and from a structure with one nullable element,
 * sectionListRenderer, which is handled by SectionListRendererSerializer from
 * com.obdenix.innertube.models. The descriptor built in init names the element and is shared by
 * every method. deserialize collects the element and a presence bit, then constructs the model.
 * serialize writes the element back at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.SectionListRenderer
import com.obdenix.innertube.models.SectionListRendererSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SecondaryContentsSerializer : GeneratedSerializer<BrowseResponse.SecondaryContents> {
    public override val descriptor: SerialDescriptor

    init {
        // The serial name is the model's fully qualified name and the element count is 1. Adding
        // an element would mean updating both the count and the addElement calls, along with the
        // index handling below.
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.BrowseResponse.SecondaryContents", 
SecondaryContentsSerializer, 1)
        // The false argument marks sectionListRenderer as not optional in the descriptor.
        serialDesc.addElement("sectionListRenderer", false)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SectionListRendererSerializer.nullable)

    public override fun deserialize(decoder: Decoder): BrowseResponse.SecondaryContents {
        val composite = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: SectionListRenderer? = null
        var input = true
        while (input) {
            // decodeElementIndex returns -1 once no elements remain, and any other index except 0
            // is rejected with UnknownFieldException.
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                    // If element 0 is decoded again, the earlier result is passed in as the
                    // previous value.
                    local0 = composite.decodeNullableSerializableElement(descriptor, 
0, SectionListRendererSerializer, local0)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        return BrowseResponse.SecondaryContents(seen1, local0)
    }

    public override fun serialize(encoder: Encoder, value: BrowseResponse.SecondaryContents) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 
0, SectionListRendererSerializer, value.sectionListRenderer)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
