/*
 * Reads and writes PlayerResponse as a structure with six elements. responseContext and
 * playabilityStatus are handled as not nullable. playerConfig, streamingData, videoDetails and
 * playbackTracking are nullable. Each element goes to its own serializer, including
 * PlayerResponsePlayabilityStatusSerializer and PlayerResponsePlaybackTrackingSerializer from this
 * package. deserialize loops over the element indexes the decoder reports, stores each decoded
 * value in a local and sets a matching bit from 1 to 32. It then passes the mask and the six
 * locals to the PlayerResponse constructor in index order. serialize writes all six elements in
 * the same order between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.ResponseContext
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
import app.innertube.serializers.ResponseContextSerializer

/**
 * Generated serializer for PlayerResponse player data.
 */
object PlayerResponseSerializer : GeneratedSerializer<PlayerResponse> {
    /**
     * The order of the addElement calls gives indexes 0 to 5. childSerializers, the when branches,
     * the locals, the constructor arguments and the encode calls all follow this order, so a
     * change here has to be made in each of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.response.PlayerResponse",
            generatedSerializer = this,
            elementsCount = 6,
        ).apply {
            addElement("responseContext", isOptional = false)
            addElement("playabilityStatus", isOptional = false)
            addElement("playerConfig", isOptional = false)
            addElement("streamingData", isOptional = false)
            addElement("videoDetails", isOptional = false)
            addElement("playbackTracking", isOptional = false)
        }

    /**
     * The first two entries are plain and the last four are wrapped as nullable. This matches
     * which elements use the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseContextSerializer,
        PlayerResponsePlayabilityStatusSerializer,
        PlayerConfigSerializer.nullable,
        PlayerResponseStreamingDataSerializer.nullable,
        VideoDetailsSerializer.nullable,
        PlayerResponsePlaybackTrackingSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PlayerResponse {
        val descriptor = descriptor
        var bitMask0 = 0
        // The locals start as null, so an element missing from the input reaches the constructor
        // as null, with its bit left clear.
        var local0: ResponseContext? = null
        var local1: PlayerResponse.PlayabilityStatus? = null
        var local2: PlayerResponse.PlayerConfig? = null
        var local3: PlayerResponse.StreamingData? = null
        var local4: PlayerResponse.VideoDetails? = null
        var local5: PlayerResponse.PlaybackTracking? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var doDecode = true
        while (doDecode) {
            // The loop runs until decodeElementIndex returns -1. An index outside 0 to 5 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // responseContext uses the non-nullable call, so any value in the input,
                    // including null, goes straight to ResponseContextSerializer.
                    local0 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ResponseContextSerializer,
                            previousValue = local0,
                        ) as ResponseContext
                    // Each branch sets one bit: 1, 2, 4, 8, 16 and 32 for indexes 0 to 5. An index
                    // that appears again sets the same bit again, which leaves the mask unchanged.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = PlayerResponsePlayabilityStatusSerializer,
                            previousValue = local1,
                        ) as PlayerResponse.PlayabilityStatus
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // From index 2 on, the nullable call reads an explicit null as null without
                    // calling the element's serializer.
                    local2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = PlayerConfigSerializer,
                        previousValue = local2,
                    ) as PlayerResponse.PlayerConfig?
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = PlayerResponseStreamingDataSerializer,
                        previousValue = local3,
                    ) as PlayerResponse.StreamingData?
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = VideoDetailsSerializer,
                        previousValue = local4,
                    ) as PlayerResponse.VideoDetails?
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = PlayerResponsePlaybackTrackingSerializer,
                        previousValue = local5,
                    ) as PlayerResponse.PlaybackTracking?
                    bitMask0 = bitMask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With all six elements present the mask is 63. If only responseContext and
        // playabilityStatus appear, it is 1 or 2 = 3 and the four nullable locals stay null.
        return PlayerResponse(bitMask0, local0, local1, local2, local3, local4, local5)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The two elements that are not nullable come first and are encoded directly from the
        // model's fields.
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ResponseContextSerializer,
            value = value.responseContext,
        )
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = PlayerResponsePlayabilityStatusSerializer,
            value = value.playabilityStatus,
        )
        // The four nullable elements are always written, and a null field is passed on to the
        // encoder as null.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = PlayerConfigSerializer,
            value = value.playerConfig,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = PlayerResponseStreamingDataSerializer,
            value = value.streamingData,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = VideoDetailsSerializer,
            value = value.videoDetails,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            serializer = PlayerResponsePlaybackTrackingSerializer,
            value = value.playbackTracking,
        )
        // endStructure closes the structure opened by beginStructure after all six elements are
        // written.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * PlayerResponse is not generic, so the empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
