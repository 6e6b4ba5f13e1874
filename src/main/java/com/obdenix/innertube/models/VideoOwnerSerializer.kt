/*
 * Converts the owner wrapper around a video owner renderer: a single optional nullable element
 * delegated to VideoOwnerRendererSerializer. deserialize reads the element if present, notes it in
 * a one-bit mask and builds the wrapper. serialize omits the element when it is null and the
 * encoder does not request defaults. With VideoOwnerRendererSerializer this gives two nested
 * structures: the wrapper opens, the renderer opens and closes inside it, then the wrapper closes.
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

@OptIn(InternalSerializationApi::class)
object VideoOwnerSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner", this, 1).apply {
            // The element is optional, so for an owner object without videoOwnerRenderer the loop
            // ends with seenItems 0 and local0 null.
            addElement("videoOwnerRenderer", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             VideoOwnerRendererSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner {
        val input = decoder.beginStructure(descriptor)
        // seenItems is 0x1 when videoOwnerRenderer was read, even as an explicit null, and 0
        // otherwise.
        var seenItems = 0
        var local0: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer? = null
        var i = 1
        while (i != 0) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    // VideoOwnerRendererSerializer opens and closes its own nested structure here
                    // before this loop asks for the next index.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, VideoOwnerRendererSerializer, local0)
                    seenItems = seenItems or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner(
            seenItems,
            local0,
        )
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner) {
        val output = encoder.beginStructure(descriptor)
        // With defaults off and videoOwnerRenderer null, nothing is written between begin and end,
        // so reading that output back gives mask 0 rather than 0x1.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.videoOwnerRenderer != null) {
            output.encodeNullableSerializableElement(descriptor, 0, VideoOwnerRendererSerializer, value.videoOwnerRenderer)
        }
        output.endStructure(descriptor)
    }

    /**
     * The wrapper type is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
