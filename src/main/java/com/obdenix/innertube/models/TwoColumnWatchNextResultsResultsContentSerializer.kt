/*
 * Converts TwoColumnWatchNextResults.Results.Results.Content, which has three optional elements:
 * videoPrimaryInfoRenderer, videoSecondaryInfoRenderer and itemSectionRenderer. Each element has
 * its own nullable serializer. Decoding fills whichever slots the input names, in any order, and
 * builds a three-bit mask. The constructor receives that mask with the three values. Encoding
 * writes each element in index order, skipping null ones unless the format asks for defaults.
 * Lists of Content appear under the contents element of TwoColumnWatchNextResults.Results.Results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "ARGUMENT_TYPE_MISMATCH")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults
import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TwoColumnWatchNextResultsResultsContentSerializer : GeneratedSerializer<TwoColumnWatchNextResults.Results.Results.Content> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content", this, 3).also {
            it.addElement("videoPrimaryInfoRenderer", isOptional = true)
            it.addElement("videoSecondaryInfoRenderer", isOptional = true)
            it.addElement("itemSectionRenderer", isOptional = true)
        }

    /**
     * The array order must match the element indices. Each entry is .nullable so any of the three
     * keys may hold an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VideoPrimaryInfoRendererSerializer.nullable,
        VideoSecondaryInfoRendererSerializer.nullable,
        ItemSectionRendererSerializer.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): TwoColumnWatchNextResults.Results.Results.Content {
        val serialDesc = descriptor
        var videoPrimaryInfoRenderer: Any? = null
        var itemSectionRenderer: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        // This slot is declared apart from the other two, but declaration order has no effect.
        // Each slot is tied to its index only through the when branches below.
        var videoSecondaryInfoRenderer: Any? = null
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            // -1 ends the loop. An index above 2 means the input and the descriptor disagree, and
            // UnknownFieldException is thrown.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // Each branch hands its current slot back as the previous value, so a repeated
                    // key is decoded again on top of the earlier result.
                    videoPrimaryInfoRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        VideoPrimaryInfoRendererSerializer.nullable,
                        videoPrimaryInfoRenderer,
                    )
                    seenFields = seenFields or 0x1
                }

                1 -> {
                    videoSecondaryInfoRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        VideoSecondaryInfoRendererSerializer.nullable,
                        videoSecondaryInfoRenderer,
                    )
                    seenFields = seenFields or 0x2
                }

                2 -> {
                    itemSectionRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        ItemSectionRendererSerializer.nullable,
                        itemSectionRenderer,
                    )
                    // Bits are 0x1, 0x2 and 0x4 for indices 0, 1 and 2. Input with only
                    // itemSectionRenderer gives 4, primary plus item gives 5, and all three give
                    // 7.
                    seenFields = seenFields or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The constructor arguments follow element index order, not the order of the local
        // declarations. Swapping two arguments would put a value in the wrong property.
        return Content(
            seenFields,
            videoPrimaryInfoRenderer as Content.VideoPrimaryInfoRenderer?,
            videoSecondaryInfoRenderer as Content.VideoSecondaryInfoRenderer?,
            itemSectionRenderer as Content.ItemSectionRenderer?,
        )
    }

    override fun serialize(encoder: Encoder, value: TwoColumnWatchNextResults.Results.Results.Content) {
        val serialDesc = descriptor
        // Properties are read here in reverse order. The writes below still go by index 0, 1, 2,
        // and that sequence fixes the output order.
        val itemSectionRenderer = value.itemSectionRenderer
        val videoSecondaryInfoRenderer = value.videoSecondaryInfoRenderer
        val videoPrimaryInfoRenderer = value.videoPrimaryInfoRenderer
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Each of the three guards is independent. A null element is dropped unless the format
        // writes defaults, so an all-null Content encodes as an empty structure when defaults are
        // off.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || videoPrimaryInfoRenderer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                VideoPrimaryInfoRendererSerializer.nullable,
                videoPrimaryInfoRenderer,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || videoSecondaryInfoRenderer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                VideoSecondaryInfoRendererSerializer.nullable,
                videoSecondaryInfoRenderer,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || itemSectionRenderer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                2,
                ItemSectionRendererSerializer.nullable,
                itemSectionRenderer,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
