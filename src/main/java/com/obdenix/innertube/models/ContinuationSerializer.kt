/*
 * Reads and writes the Continuation model as a structure with one element, nextContinuationData,
 * which may be null and is handled by NextContinuationDataSerializer. serialize opens a structure
 * on the encoder, writes element 0 and closes it. deserialize does the reverse: it loops on
 * decodeElementIndex until -1, keeps the last value read and a bit mask of the elements that
 * appeared, then passes both to the Continuation constructor. The descriptor, the index numbers in
 * both methods and childSerializers must keep the same element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames

object ContinuationSerializer : GeneratedSerializer<Continuation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.Continuation",
        this,
        1,
    ).also {
        it.addElement("nextContinuationData", false)
        // pushAnnotation attaches to the element added just before it. A JSON decoder with
        // alternative names enabled therefore also maps the key nextRadioContinuationData onto
        // element 0, and if both keys appear, the one read last is kept.
        it.pushAnnotation(JsonNames("nextContinuationData", "nextRadioContinuationData"))
    }

    override fun serialize(encoder: Encoder, value: Continuation) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)

        output.encodeNullableSerializableElement(
            serialDesc,
            0,
            NextContinuationDataSerializer,
            value.nextContinuationData,
        )

        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Continuation {
        val serialDesc: SerialDescriptor = descriptor
        var bitMask0: Int = 0

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Continuation.NextContinuationData? = null

        var index: Int
        l0@while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@l0
                0 -> {
                    local0 = input.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        NextContinuationDataSerializer,
                        local0,
                    )
                    // Bit 0x1 records that element 0 was present; an input without either key
                    // leaves the mask at 0 and local0 at null.
                    bitMask0 = bitMask0 or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)

        return Continuation(seen1 = bitMask0, nextContinuationData = local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NextContinuationDataSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
