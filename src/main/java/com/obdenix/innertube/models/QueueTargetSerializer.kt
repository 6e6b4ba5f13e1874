/*
 * Reads and writes a QueueAddEndpoint.QueueTarget, a structure with two optional, nullable
 * strings: videoId at index 0 and playlistId at index 1. Decoding records which of them the input
 * carried in a two-bit mask. Encoding writes each one only when it is non-null or when the encoder
 * asks for default values. Both elements use the same StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.QueueAddEndpoint.QueueTarget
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

object QueueTargetSerializer : GeneratedSerializer<QueueTarget> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.QueueAddEndpoint.QueueTarget",
        generatedSerializer = this,
        elementsCount = 2,
    )

    init {
        descriptor.addElement("videoId", isOptional = true)
        // Both keys are optional, so an empty object decodes to a target with both ids null and
        // seen0 = 0.
        descriptor.addElement("playlistId", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer serves both slots, and each slot is wrapped with nullable to match the
        // nullable decode and encode calls.
        val field0 = StringSerializer
        return arrayOf(
            field0.nullable,
            field0.nullable
        )
    }

    override fun deserialize(decoder: Decoder): QueueTarget {
        val decoder = decoder.beginStructure(descriptor)
        var field2: String? = null
        var field3: String? = null
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // An explicit null stores null but still sets the bit, so the mask differs
                    // from the case where the key is absent.
                    field2 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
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
        // Input with only playlistId yields seen0 = 0b10 = 2 and a null videoId.
        return QueueTarget(
            videoId = field2,
            playlistId = field3,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: QueueTarget) {
        // Both ids are read before encoding starts. playlistId is fetched first, but the output
        // order follows the encode calls: index 0, then index 1.
        val field1 = value.playlistId
        val field0 = value.videoId
        val encoder = encoder.beginStructure(descriptor)
        // Default check for each element: with JSON and encodeDefaults off, a target holding only
        // videoId is written as {"videoId":...} and the null playlistId is skipped.
        val shouldEncode0 = encoder.shouldEncodeElementDefault(descriptor, 0)
        if (shouldEncode0 || field0 != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = field0,
            )
        }
        // Queried separately for index 1, so each id is kept or dropped on its own.
        val shouldEncode1 = encoder.shouldEncodeElementDefault(descriptor, 1)
        if (shouldEncode1 || field1 != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = field1,
            )
        }
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
