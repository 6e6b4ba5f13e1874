/*
 * Converts the Run type nested in VideoPrimaryInfoRenderer.Title to and from a structure with one
 * optional string element, text, at index 0. childSerializers, deserialize and serialize all use a
 * nullable String.serializer() for that index. Decoding records in bit 0x1 whether text appeared
 * and passes that bit with the string to the constructor. Encoding leaves text out when it is
 * null, unless the encoder is set to write default values, so a null text and a missing one look
 * the same in such output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TitleRunSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run", TitleRunSerializer, elementsCount = 1)
        .apply {
            // Marked optional, which formats can query through isElementOptional. This matches the
            // conditional write in serialize.
            addElement(name = "text", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // Stays null when text is missing. {"text": null} also leaves it null but sets bit 0x1, so
        // seen0 ends as 1 rather than 0.
        var local0: String? = null

        while (loop) {
            // Any index other than -1 or 0 falls to the else branch and throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    // The nullable element call accepts a null token for text, where
                    // decodeStringElement would expect an actual string.
                    local0 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = String.serializer(), previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run(seen = seen0, text = local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.Title.Run
        // Optional element: written only when non-null or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value_.text != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = String.serializer(), value = value_.text)
        }

        output.endStructure(descriptor)
    }
}
