/*
 * Converts PlayerResponse.PlayabilityStatus to and from a two-element structure: a status string
 * that is not nullable and a reason string that is nullable. deserialize reads status with the
 * decoder's primitive string call and reason through the nullable path with StringSerializer. It
 * sets bit 1 or 2 for each one seen, then passes the mask and both strings to the constructor.
 * serialize writes them in the same order. PlayerResponseSerializer uses this object for its
 * element 1.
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
import kotlinx.serialization.internal.StringSerializer

/**
 * Generated serializer for PlayerResponse playability status data.
 */
object PlayerResponsePlayabilityStatusSerializer :
    GeneratedSerializer<PlayerResponse.PlayabilityStatus> {
    /**
     * Index 0 is status and index 1 is reason, matching the branches in deserialize and the index
     * order in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.response.PlayerResponse.PlayabilityStatus",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement("status", isOptional = false)
            addElement("reason", isOptional = false)
        }

    /**
     * status uses the plain StringSerializer, while reason is wrapped as nullable because only
     * reason may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.PlayabilityStatus {
        val descriptor = descriptor
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var doDecode = true
        while (doDecode) {
            // The loop stops when decodeElementIndex returns -1. Any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // decodeStringElement reads a string that is not nullable, so no null check is
                    // made for status.
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The nullable path turns an explicit null for reason into null. Any other
                    // value is decoded by StringSerializer.
                    local1 =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            local1,
                        ) as String?
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The bits are 1 for status and 2 for reason. Input with only status gives a mask of 1 and
        // a null reason; input with both gives 3.
        return PlayerResponse.PlayabilityStatus(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.PlayabilityStatus) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // status is written with the primitive string call, matching how deserialize reads it.
        compositeEncoder.encodeStringElement(descriptor, 0, value.status)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = StringSerializer,
            value = value.reason,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The model is not generic, so the empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
