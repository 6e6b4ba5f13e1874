/*
 * Handles BrowseResponse.Microformat, a structure with one nullable element,
 * microformatDataRenderer. In both directions the element's content is handled by
 * BrowseResponseMicroformatDataRendererSerializer. deserialize loops over the reported indexes,
 * stores the nested value, sets bit 1, and passes the mask and value to the model's constructor.
 * serialize opens the structure, writes that one element and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.obdenix.innertube.models.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Generated serializer for BrowseResponse Microformat data.
 */
object BrowseResponseMicroformatSerializer : GeneratedSerializer<BrowseResponse.Microformat> {

    /**
     * microformatDataRenderer is element index 0. deserialize and serialize both refer to it by
     * that index alone.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.response.BrowseResponse.Microformat",
            generatedSerializer = this,
            elementsCount = 1,
        ).apply {
            addElement("microformatDataRenderer", isOptional = false)
        }

    /**
     * The nested serializer is wrapped as nullable because the element may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BrowseResponseMicroformatDataRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Microformat {
        val descriptor = descriptor
        var bitMask0 = 0
        var local0: BrowseResponse.Microformat.MicroformatDataRenderer? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var doDecode = true
        while (doDecode) {
            // The loop stops when decodeElementIndex returns -1. Any index other than 0 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // A null in the input gives null here without calling the nested serializer. A
                    // non-null object is decoded by
                    // BrowseResponseMicroformatDataRendererSerializer.
                    local0 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = BrowseResponseMicroformatDataRendererSerializer,
                        previousValue = local0,
                    ) as BrowseResponse.Microformat.MicroformatDataRenderer?
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Mask 1 means the element appeared in the input. Mask 0 means it was absent and local0 is
        // still null.
        return BrowseResponse.Microformat(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Microformat) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = BrowseResponseMicroformatDataRendererSerializer,
            value = value.microformatDataRenderer,
        )
        // endStructure comes after the element write, closing the structure that beginStructure
        // opened.
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
