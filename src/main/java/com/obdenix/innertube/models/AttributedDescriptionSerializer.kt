/*
 * Converts an AttributedDescription to and from a structure with one optional, nullable string
 * element, "content". deserialize collects the string and a presence bitmask from the decoder,
 * then builds the object from both. serialize writes the string only when it is non-null or the
 * format asks for default values. The descriptor, childSerializers and the when branches share one
 * index space, so index 0 must mean "content" in each of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AttributedDescriptionSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription> {
    /**
     * The serializer passes itself here, so the descriptor takes its element descriptors from
     * childSerializers by index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // Optional, so the key may be absent from input, and serialize may leave it out.
        addElement("content", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Entry 0 is the nullable string form, matching the nullable decode and encode calls for index
     * 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(String.serializer().nullable).toTypedArray()

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        // decodeStructure closes the structure after the lambda returns, and the lambda's last
        // expression, the built object, becomes the result.
        return decoder.decodeStructure(descriptor) {
            var fieldContent: String? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // The current value goes in as previousValue, so a repeated key gives the
                        // format the earlier string.
                        fieldContent = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            fieldContent,
                        )
                        // Bit 0 shows that "content" was present even when it was read as null,
                        // which fieldContent alone cannot show.
                        seenFields = seenFields or 1
                    }
                    // Ends the loop; any index other than 0 or this marker falls to
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // seenFields is 1 if "content" appeared and 0 if not, and it goes into the constructor
            // along with the value.
            YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription(
                seenFields,
                fieldContent,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription,
    ) {
        val fieldContent = value.content
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Example: with defaults off, content = null writes an empty structure, and content =
            // "abc" writes the one element.
            if (shouldEncodeElementDefault(descriptor, 0) ||
                fieldContent != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    fieldContent,
                )
            }
        }
    }
}
