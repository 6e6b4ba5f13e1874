/*
 * Reads and writes the video details of a player response as eight elements: videoId, title,
 * author, channelId, lengthSeconds, musicVideoType, viewCount and thumbnail. The descriptor fixes
 * their indices 0 to 7, childSerializers gives the serializer for each, and deserialize and
 * serialize use the same indices. videoId, channelId and lengthSeconds are plain strings, four
 * elements are nullable strings, and thumbnail goes through ThumbnailsSerializer. deserialize
 * loops over element indices in a single when and builds an eight-bit presence mask. It then hands
 * the mask and all values to the VideoDetails constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.Thumbnails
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
import serializers.ThumbnailsSerializer

object VideoDetailsSerializer : GeneratedSerializer<PlayerResponse.VideoDetails> {
    /**
     * The count 8 must match the eight addElement calls. Each call's position is the index the
     * when below dispatches on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.response.PlayerResponse.VideoDetails",
        this, 8,
    ).apply {
        addElement("videoId", false)
        addElement("title", false)
        addElement("author", false)
        addElement("channelId", false)
        addElement("lengthSeconds", false)
        addElement("musicVideoType", false)
        addElement("viewCount", false)
        addElement("thumbnail", false)
    }
    /**
     * Plain StringSerializer at indices 0, 3 and 4 matches the decodeStringElement and
     * encodeStringElement calls for those elements. The nullable wrappers match the nullable
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        ThumbnailsSerializer,
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.VideoDetails {
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)

        // Unlike the single-element serializers, this flag starts true and is cleared only when
        // decodeElementIndex returns -1. As a result, each pass of the do-while handles one
        // element.
        var reading = true
        var seen = 0
        var index: Int


        // Every local starts null, including those for non-nullable elements. A key absent from
        // the input therefore reaches the constructor as null with its bit clear.
        var videoId: String? = null

        var title: String? = null

        var author: String? = null

        var channelId: String? = null

        var lengthSeconds: String? = null

        var musicVideoType: String? = null

        var viewCount: String? = null

        var thumbnail: Thumbnails? = null

        do {
            // Elements need not arrive in declaration order, since the when dispatches on whatever
            // index the decoder reports.
            when (compositeDecoder.decodeElementIndex(descriptor2).also { index = it }) {
                -1 -> reading = false
                0 -> {
                    // decodeStringElement reads a string directly, without going through a
                    // serializer object.
                    videoId = compositeDecoder.decodeStringElement(descriptor2, 0)
                    // The bit doubles per index, from 0x01 for videoId up to 0x80 for thumbnail.
                    // Input with only videoId, channelId, lengthSeconds and thumbnail gives 0x01 +
                    // 0x08 + 0x10 + 0x80 = 0x99, which is 153.
                    seen = seen or 0x01
                }

                1 -> {
                    // A nullable read. An explicit null keeps title null but still sets bit 0x02,
                    // whereas an absent key leaves that bit clear.
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, title)
                    seen = seen or 0x02
                }

                2 -> {
                    author = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer, author)
                    seen = seen or 0x04
                }

                3 -> {
                    channelId = compositeDecoder.decodeStringElement(descriptor2, 3)
                    seen = seen or 0x08
                }

                4 -> {
                    // lengthSeconds is decoded as a string like the other text elements, so any
                    // numeric use has to parse it later.
                    lengthSeconds = compositeDecoder.decodeStringElement(descriptor2, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    musicVideoType = compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer, musicVideoType)
                    seen = seen or 0x20
                }

                6 -> {
                    viewCount = compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer, viewCount)
                    seen = seen or 0x40
                }

                7 -> {
                    // The thumbnail decoded so far is passed to ThumbnailsSerializer as the
                    // previous value, and a repeated key replaces it.
                    thumbnail = compositeDecoder.decodeSerializableElement(descriptor2, 7, ThumbnailsSerializer, thumbnail)
                    seen = seen or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
        }
        while (reading)
        compositeDecoder.endStructure(descriptor2)
        // The constructor receives seen first, then the eight values in descriptor order.
        return PlayerResponse.VideoDetails(seen, videoId, title, author, channelId, lengthSeconds, musicVideoType, viewCount, thumbnail)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: PlayerResponse.VideoDetails) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // All eight elements are written in index order. The string elements use
        // encodeStringElement, and the nullable ones pass null through to the encoder.
        compositeEncoder.encodeStringElement(descriptor2, 0, value.videoId)
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 1, StringSerializer, value.title)
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 2, StringSerializer, value.author)
        compositeEncoder.encodeStringElement(descriptor2, 3, value.channelId)
        compositeEncoder.encodeStringElement(descriptor2, 4, value.lengthSeconds)
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 5, StringSerializer, value.musicVideoType)
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 6, StringSerializer, value.viewCount)
        compositeEncoder.encodeSerializableElement(descriptor2, 7, ThumbnailsSerializer, value.thumbnail)

        compositeEncoder.endStructure(descriptor2)
    }

}
