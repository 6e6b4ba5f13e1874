/*
 * Reads and writes a QueueAddEndpoint as two required elements: queueInsertPosition, a plain
 * string at index 0, and queueTarget, a nested structure at index 1 handled by
 * QueueTargetSerializer. Decoding collects whichever keys arrive into locals and a two-bit mask.
 * Encoding writes the string first and then the target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.QueueAddEndpoint.QueueTarget
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object QueueAddEndpointSerializer : GeneratedSerializer<QueueAddEndpoint> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.QueueAddEndpoint",
        generatedSerializer = this,
        elementsCount = 2,
    )

    init {
        descriptor.addElement("queueInsertPosition", isOptional = false)
        descriptor.addElement("queueTarget", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // StringSerializer is listed without a nullable wrapper, matching the non-null string
        // calls below.
        return arrayOf(
            StringSerializer,
            QueueTargetSerializer
        )
    }

    override fun deserialize(decoder: Decoder): QueueAddEndpoint {
        val decoder = decoder.beginStructure(descriptor)
        var field2: String? = null
        var field3: QueueTarget? = null
        // For {"queueTarget":{...}} with no position, seen0 ends as 0b10 = 2 and field2 stays
        // null.
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement reads the value as a primitive string and takes no
                    // previousValue, so a repeated key replaces the earlier string.
                    field2 = decoder.decodeStringElement(
                        descriptor = descriptor,
                        index = 0,
                    )
                    bitField0 = bitField0 or 0b1
                }
                1 -> {
                    // The target is decoded as a nested structure. Passing field3 as previousValue
                    // hands any target already read for this key to the decoder.
                    field3 = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = QueueTargetSerializer,
                        previousValue = field3,
                    )
                    bitField0 = bitField0 or 0b10
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        return QueueAddEndpoint(
            queueInsertPosition = field2,
            queueTarget = field3,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: QueueAddEndpoint) {
        val encoder = encoder.beginStructure(descriptor)
        val field0 = value.queueInsertPosition
        val field1 = value.queueTarget
        // Written before the target, so formats that keep key order emit the position first and
        // then the target.
        encoder.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = field0,
        )
        encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = QueueTargetSerializer,
            value = field1,
        )
        // Closes the outer structure after the nested target has closed its own.
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
