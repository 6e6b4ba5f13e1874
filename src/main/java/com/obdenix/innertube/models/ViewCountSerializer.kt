/*
 * Converts a ViewCount to and from a one-element structure whose only key, videoViewCountRenderer,
 * is optional and may be null. Its contents are handled by VideoViewCountRendererSerializer.
 * deserialize reads until the decoder's end marker, keeps the renderer if the key appears, and
 * records that in a bit mask passed to the constructor. serialize leaves the key out when the
 * renderer is null, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount
import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ViewCountSerializer : GeneratedSerializer<ViewCount> {
    /**
     * Element 0 is marked optional, so input without the key is valid and the serializer can omit
     * it on output.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount",
            ViewCountSerializer,
            1,
        ).also { descriptor ->
            descriptor.addElement("videoViewCountRenderer", true)
        }

    /**
     * The nullable wrapper matches the nullable decode and encode calls used for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            VideoViewCountRendererSerializer.nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): ViewCount {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var videoViewCountRenderer: VideoViewCountRenderer? = null
        var decodeSequentially = true
        // one bit per element that was read
        var mask1 = 0

        while (true) {
            // Only index 0 exists, -1 ends the loop, and any other index throws
            // UnknownFieldException.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    // If the key repeats, the current value is passed as previousValue and the
                    // later result is the one kept.
                    videoViewCountRenderer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        VideoViewCountRendererSerializer,
                        videoViewCountRenderer,
                    ) as VideoViewCountRenderer?
                    mask1 = mask1 or 1
                }

                -1 -> decodeSequentially = false
                else -> throw UnknownFieldException(i)
            }
            if (!decodeSequentially) break
        }
        compositeDecoder.endStructure(descriptor)
        // Input without the key gives mask1 = 0 and renderer = null, while input with the key
        // gives mask1 = 1 even when its value is null.
        return ViewCount(
            value = mask1,
            renderer = videoViewCountRenderer,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ViewCount,
    ) {
        // This is read once, so the default check and the write below see the same value.
        val videoViewCountRenderer: VideoViewCountRenderer? = value.renderer
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)
        // optional element: written only when defaults are encoded or it is set
        if (output.shouldEncodeElementDefault(serialDesc, 0) || videoViewCountRenderer != null) {
            // With defaults not encoded, a ViewCount whose renderer is null produces an empty
            // structure. With defaults encoded, it gets an explicit null instead.
            output.encodeNullableSerializableElement<VideoViewCountRenderer>(
                descriptor = serialDesc,
                index = 0,
                serializer = VideoViewCountRendererSerializer,
                value = videoViewCountRenderer,
            )
        }
        output.endStructure(serialDesc)
    }
}
