/*
 * Reads and writes the deeply nested Title.Run type as a structure with one optional, nullable
 * string element, text. deserialize collects text and a presence bit, then builds the Run.
 * serialize writes text only when it is set or when the format asks for default values. Because
 * the element is registered as optional, input may lack it, and the mask records whether it
 * arrived.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VideoOwnerTitleRunSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.Run> {
    /**
     * text is marked optional (true), so the descriptor does not require it in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.Run", this, 1).apply {
            addElement("text", true)
        }

    /**
     * A nullable string, matching the nullable decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.Run {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        // Stays null, with seen left at 0, when the input has no text.
        var text: String? = null
        // bit mask of the elements read so far
        var seen = 0
        decoding = 1
        while (decoding != 0) {
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                decoding = 0
                continue
            }
            if (elementIndex == 0) {
                // The earlier text is passed as the previous value for formats that merge repeated
                // elements.
                text = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    text
                )
                seen = seen or 1
                continue
            }
            throw UnknownFieldException(elementIndex)
        }
        composite.endStructure(descriptor)
        // Example: {"text":"abc"} gives seen = 1 and text "abc". {} gives seen = 0 and text null.
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.Run(seen, text)
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.Run) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        // a null text is left out unless the format asks for default values
        if (self.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            self.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.text
            )
        }
        // Closing the structure is needed even when text was skipped, so the encoder still emits
        // an empty structure.
        self.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
