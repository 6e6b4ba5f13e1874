/*
 * Converts PlayerResponse.PlaybackTracking to and from a structure with three nullable elements:
 * videostatsPlaybackUrl, videostatsWatchtimeUrl and atrUrl. Each element has its own serializer,
 * used for both decode and encode. deserialize loops over the indexes the decoder reports, stores
 * each value in a matching local and sets one bit per index. It then hands the mask and the three
 * locals to the constructor. serialize writes all three elements in index order, passing nulls on
 * to the encoder. PlayerResponseSerializer uses this object for its element 5.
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
 * Generated serializer for PlayerResponse playback tracking data.
 */
object PlayerResponsePlaybackTrackingSerializer :
    GeneratedSerializer<PlayerResponse.PlaybackTracking> {
    /**
     * The indexes are 0 for videostatsPlaybackUrl, 1 for videostatsWatchtimeUrl and 2 for atrUrl.
     * The when branches, the locals and the encode calls all follow this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.response.PlayerResponse.PlaybackTracking",
            generatedSerializer = this,
            elementsCount = 3,
        ).apply {
            addElement("videostatsPlaybackUrl", isOptional = false)
            addElement("videostatsWatchtimeUrl", isOptional = false)
            addElement("atrUrl", isOptional = false)
        }

    /**
     * Every entry is wrapped as nullable, because all three fields may hold null. The array order
     * matches the descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VideostatsPlaybackUrlSerializer.nullable,
        VideostatsWatchtimeUrlSerializer.nullable,
        AtrUrlSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.PlaybackTracking {
        val descriptor = descriptor
        var bitMask0 = 0
        var local0: PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl? = null
        var local1: PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl? = null
        var local2: PlayerResponse.PlaybackTracking.AtrUrl? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var doDecode = true
        while (doDecode) {
            // The loop ends when decodeElementIndex returns -1. Any index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // An explicit null is read as null. A non-null value is decoded by
                    // VideostatsPlaybackUrlSerializer, with previousValue holding any earlier
                    // result for the same key.
                    local0 =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            VideostatsPlaybackUrlSerializer,
                            local0,
                        ) as PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl?
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            VideostatsWatchtimeUrlSerializer,
                            local1,
                        ) as PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl?
                    bitMask0 = bitMask0 or 2
                }
                // atrUrl follows the same nullable pattern with its own serializer and bit 4.
                2 -> {
                    local2 =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            AtrUrlSerializer,
                            local2,
                        ) as PlayerResponse.PlaybackTracking.AtrUrl?
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Each element present in the input adds its bit: 1, 2 or 4. Input with only atrUrl gives
        // a mask of 4 and two null locals; input with all three gives 7.
        return PlayerResponse.PlaybackTracking(bitMask0, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.PlaybackTracking) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // All three elements are written even when null, so the encoder receives every index from
        // 0 to 2.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = VideostatsPlaybackUrlSerializer,
            value = value.videostatsPlaybackUrl,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = VideostatsWatchtimeUrlSerializer,
            value = value.videostatsWatchtimeUrl,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = AtrUrlSerializer,
            value = value.atrUrl,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * No type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
