/*
 * Reads and writes DefaultServiceEndpoint.SubscribeEndpoint, a structure with a required list of
 * channel ids at index 0 and an optional, nullable params string at index 1. Every method that
 * needs the list serializer takes it from slot 0 of SubscribeEndpoint.lazySerializers, so that
 * slot must remain the list serializer. Decoding fills a two-bit presence mask. Encoding always
 * writes the list, and writes params only when it is non-null or the encoder wants defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubscribeEndpointSerializer : GeneratedSerializer<DefaultServiceEndpoint.SubscribeEndpoint> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.DefaultServiceEndpoint.SubscribeEndpoint",
        generatedSerializer = this,
        elementsCount = 2,
    )

    init {
        descriptor.addElement("channelIds", isOptional = false)
        // Only params is optional, and channelIds gets no default check on the encode side.
        descriptor.addElement("params", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DefaultServiceEndpoint.SubscribeEndpoint.lazySerializers[0].value,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DefaultServiceEndpoint.SubscribeEndpoint {
        val decoder = decoder.beginStructure(descriptor)
        val serializers = DefaultServiceEndpoint.SubscribeEndpoint.lazySerializers
        // Bit 0b1 stands for channelIds and 0b10 for params. Input with only channelIds yields
        // seen0 = 1 and null params.
        var field2: List<String>? = null
        var field3: String? = null
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Non-null decode for the list; an empty list is still a value and sets the
                    // bit.
                    field2 = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = serializers[0].value,
                        previousValue = field2,
                    )
                    bitField0 = bitField0 or 0b1
                }
                1 -> {
                    field3 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = field3,
                    )
                    bitField0 = bitField0 or 0b10
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        return DefaultServiceEndpoint.SubscribeEndpoint(
            channelIds = field2,
            params = field3,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: DefaultServiceEndpoint.SubscribeEndpoint) {
        val encoder = encoder.beginStructure(descriptor)
        // Fetched before the first write; differentiator holds the channel id list serializer from
        // slot 0.
        val differentiator = DefaultServiceEndpoint.SubscribeEndpoint.lazySerializers[0].value
        val field0 = value.channelIds
        val field1 = value.params
        // The list is written with no null or default check, so it appears in every output.
        encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = differentiator,
            value = field0,
        )
        // Despite the 0 in its name, this flag queries element index 1, the params slot. A null
        // params is left out unless the encoder asks for defaults, while an empty string is always
        // written.
        val shouldEncode0 = encoder.shouldEncodeElementDefault(descriptor, 1)
        if (shouldEncode0 || field1 != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = field1,
            )
        }
        // Closes the structure whether or not params was written.
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
