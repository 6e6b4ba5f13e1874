/*
 * Converts the nested VideoOwnerRenderer.Thumbnail type to and from a structure with one optional,
 * nullable element, thumbnails, whose list serializer comes from the first entry of that type's
 * lazySerializers. serialize leaves the element out when it is null and the encoder does not ask
 * for defaults. deserialize reads elements until -1, keeps the last list read, sets bit 0x1 when
 * the key was present and passes the mask to the constructor as seen1. serialize, deserialize and
 * childSerializers all use the same lazySerializers entry, so they agree on the list's element
 * serializer.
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

object ThumbnailSerializer :
    GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail",
            this,
            1,
        ).also {
            // true flags thumbnails as optional in the descriptor. When the key is absent, the
            // loop ends with the mask at 0 and thumbnails null.
            it.addElement("thumbnails", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // shouldEncodeElementDefault asks the encoder whether values left at their default should
        // still be written, as Json does with encodeDefaults. Otherwise a null list is skipped and
        // a non-null one is written.
        if (out.shouldEncodeElementDefault(desc, 0) || value.thumbnails != null) {
            out.encodeNullableSerializableElement(
                desc,
                0,
                YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail.lazySerializers[0]
                    .value as KSerializer<List<*>>,
                value.thumbnails,
            )
        }
        out.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail {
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
                    // Reading value resolves the lazy serializer on first use and yields the same
                    // instance serialize uses.
                    local =
                        input.decodeNullableSerializableElement(
                            desc,
                            0,
                            YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail.lazySerializers[0]
                                .value as KSerializer<List<Nothing>>,
                            local,
                        )
                    bitMask = bitMask or 0x1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail(
            seen1 = bitMask,
            thumbnails = local,
        )
    }

    /**
     * Wrapped in nullable because element 0 is read and written with the nullable element calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            (YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail.lazySerializers[0]
                .value as KSerializer<Any>).nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
