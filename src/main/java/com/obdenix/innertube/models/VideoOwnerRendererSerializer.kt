/*
 * Converts the video owner renderer, four optional nullable parts: thumbnail, subscriber count
 * text, title and navigation endpoint. The first three use serializers from this package, and the
 * endpoint uses NavigationEndpointSerializer. deserialize reads any subset of the four in any
 * order, recording presence in a four-bit mask, and hands the mask plus the values to the
 * constructor. serialize writes only the non-null parts unless the encoder asks for defaults, so a
 * part that was null is left out of the output and reads back as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
object VideoOwnerRendererSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer", this, 4).apply {
            // Every element is optional, so input with none of these keys is handled by the loop:
            // it sees -1 at once, seenItems stays 0 and all four values stay null.
            addElement("thumbnail", true)
            addElement("subscriberCountText", true)
            addElement("title", true)
            addElement("navigationEndpoint", true)
        }

    /**
     * Each entry is nullable, matching the null-capable element calls used in both methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             VideoOwnerThumbnailSerializer.nullable,
             VideoOwnerSubscriberCountTextSerializer.nullable,
             VideoOwnerTitleSerializer.nullable,
             NavigationEndpointSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer {
        val input = decoder.beginStructure(descriptor)
        // Bits are 0x1 for thumbnail, 0x2 for subscriberCountText, 0x4 for title and 0x8 for
        // navigationEndpoint; input with only title and navigationEndpoint gives 0x4 or 0x8 = 0xC.
        var seenItems = 0
        var local0: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail? = null
        var local1: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText? = null
        var local2: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title? = null
        var local3: NavigationEndpoint? = null
        var i = 1
        while (i != 0) {
            // Keys may arrive in any order because each branch writes only its own local; -1 stops
            // the loop and an index above 3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    // The earlier local0 is handed in as the previous value, so a repeated
                    // thumbnail key is decoded against it and the result replaces it.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, VideoOwnerThumbnailSerializer, local0)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, VideoOwnerSubscriberCountTextSerializer, local1)
                    seenItems = seenItems or 0x2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, VideoOwnerTitleSerializer, local2)
                    seenItems = seenItems or 0x4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, NavigationEndpointSerializer, local3)
                    seenItems = seenItems or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before construction, so the decoder finishes this object before
        // control returns to the caller, such as VideoOwnerSerializer.
        input.endStructure(descriptor)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer(
            seenItems,
            local0,
            local1,
            local2,
            local3,
        )
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Each part is written when the encoder asks for defaults or when the part is non-null.
        // With defaults off and only title set, the output holds just the title key, and decoding
        // it yields mask 0x4.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.thumbnail != null) {
            output.encodeNullableSerializableElement(descriptor, 0, VideoOwnerThumbnailSerializer, value.thumbnail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.subscriberCountText != null) {
            output.encodeNullableSerializableElement(descriptor, 1, VideoOwnerSubscriberCountTextSerializer, value.subscriberCountText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 2, VideoOwnerTitleSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.navigationEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 3, NavigationEndpointSerializer, value.navigationEndpoint)
        }
        // endStructure pairs with beginStructure above and runs even when every part was skipped,
        // so an owner with all parts null still gives an opened and closed structure.
        output.endStructure(descriptor)
    }

    /**
     * The owner renderer has no type parameters, so nothing is returned here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
