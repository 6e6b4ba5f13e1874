/*
 * Converts the secondary info renderer of a watch page, which has two optional, nullable elements.
 * owner is handled by VideoOwnerSerializer, and attributedDescription by
 * AttributedDescriptionSerializer. Decoding reads whichever of the two the decoder presents,
 * records each in a bitmask, and builds the renderer from the mask and the values. The
 * description's own fields are decoded inside AttributedDescriptionSerializer. Encoding skips each
 * null element unless the format asks for defaults, so a renderer with neither element produces an
 * empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VideoSecondaryInfoRendererSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer",
        generatedSerializer = this,
        elementsCount = 2,
    ).apply {
        // Both elements are optional, which is what lets serialize drop null ones.
        addElement("owner", isOptional = true)
        addElement("attributedDescription", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Both entries are nullable. The descriptor reads element descriptors from this array, so
     * index 1 here must stay the description serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        VideoOwnerSerializer.nullable,
        AttributedDescriptionSerializer.nullable,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            // Both locals start at null, the same state an absent key leaves.
            var fieldOwner: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner? = null
            var fieldAttributedDescription: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // The earlier owner is given as previousValue, so a repeated key lets the
                        // format see it.
                        fieldOwner = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            VideoOwnerSerializer,
                            fieldOwner
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        fieldAttributedDescription = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            AttributedDescriptionSerializer,
                            fieldAttributedDescription
                        )
                        // Example: input with only attributedDescription gives seenFields = 2, and
                        // input with both elements gives 3.
                        seenFields = seenFields or 2
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        // Leaving the loop here lets decodeStructure close the structure before
                        // the renderer is built.
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // The mask is passed before owner and attributedDescription, in index order.
            YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer(
                seenFields,
                fieldOwner,
                fieldAttributedDescription,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer,
    ) {
        val fieldOwner = value.owner
        val fieldAttributedDescription = value.attributedDescription
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Example: with defaults off, owner = null together with a non-null description writes
            // only index 1.
            if (shouldEncodeElementDefault(descriptor, 0) ||
                fieldOwner != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    VideoOwnerSerializer,
                    fieldOwner,
                )
            }
            // Same check for the description. When it is written, AttributedDescriptionSerializer
            // then decides about its own "content" element.
            if (shouldEncodeElementDefault(descriptor, 1) ||
                fieldAttributedDescription != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    AttributedDescriptionSerializer,
                    fieldAttributedDescription,
                )
            }
        }
    }
}
