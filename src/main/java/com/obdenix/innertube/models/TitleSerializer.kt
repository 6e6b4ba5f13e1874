/*
 * Converts the nested VideoOwnerRenderer.Title type to and from a structure whose single element,
 * runs, is an optional list that may be null; its serializer comes from the first entry of
 * Title.lazySerializers. On output the element is written only when runs is non-null or the
 * encoder asks for default values. On input any key order is accepted, the last runs value read is
 * kept, and bit 0x1 of a mask records that the key appeared; the mask and list then go to the
 * constructor as seen1 and runs. It has the same shape as ThumbnailSerializer, with runs in place
 * of thumbnails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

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

object TitleSerializer :
    GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title",
            this,
            1,
        ).also {
            // Marking runs optional lets an input omit it. The loop then ends at once with a mask
            // of 0 and a null list.
            it.addElement("runs", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // With a Json encoder that does not encode defaults and runs equal to null, the condition
        // is false and the object is written with no runs key.
        if (out.shouldEncodeElementDefault(desc, 0) || value.runs != null) {
            out.encodeNullableSerializableElement(
                desc,
                0,
                YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.lazySerializers[0]
                    .value as KSerializer<List<*>>,
                value.runs,
            )
        }
        out.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var bitMask = 0
        var there = true
        // the element type is erased here; List<Nothing> is accepted for any list parameter
        var local: List<Nothing>? = null
        while (there) {
            when (val idx = input.decodeElementIndex(desc)) {
                -1 -> there = false
                0 -> {
                    // This uses the same lazySerializers entry as serialize, so encoding and
                    // decoding share one list serializer.
                    local =
                        input.decodeNullableSerializableElement(
                            desc,
                            0,
                            YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.lazySerializers[0]
                                .value as KSerializer<List<Nothing>>,
                            local,
                        )
                    bitMask = bitMask or 0x1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title(
            seen1 = bitMask,
            runs = local,
        )
    }

    /**
     * nullable matches the nullable encode and decode calls; the cast to KSerializer<Any> is there
     * so that nullable can be applied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            (YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.lazySerializers[0]
                .value as KSerializer<Any>).nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
