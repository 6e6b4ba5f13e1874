/*
 * Converts VideoPrimaryInfoRenderer.Title to and from a structure with one optional element, runs,
 * at index 0, which is a list of Title.Run values. The list serializer is not built here:
 * childSerializers, deserialize and serialize all fetch entry 0 of the model's childSerializers
 * and read it through value, and childSerializers additionally wraps it in nullable. Decoding sets
 * bit 0x1 when runs appears and hands the bitmask and list to the constructor. Encoding skips a
 * null runs unless the encoder writes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VideoPrimaryInfoTitleSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title", VideoPrimaryInfoTitleSerializer, elementsCount = 1)
        .apply {
            // isOptional true pairs with the shouldEncodeElementDefault check in serialize. The
            // deserialize method here does not consult it, but formats that call isElementOptional
            // do.
            addElement(name = "runs", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.childSerializers[0].value.nullable)

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // The list's element type is nullable, so a decoded runs list may hold null entries
        // alongside Run values.
        var local0: List<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run?>? = null

        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    // previousValue hands an earlier decoded list to the deserializer when runs
                    // occurs twice, and whatever the deserializer returns replaces local0.
                    local0 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.childSerializers[0].value, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // {"runs": []} gives seen = 0x1 with an empty list, {"runs": null} gives 0x1 with null,
        // and {} gives 0 with null.
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title(seen = seen0, runs = local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title
        // Optional element: written only when non-null or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value_.runs != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.childSerializers[0].value, value = value_.runs)
        }

        output.endStructure(descriptor)
    }
}
