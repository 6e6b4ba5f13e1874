/*
 * Converts a MusicPlayButtonRenderer to and from a one-element structure holding
 * playNavigationEndpoint, whose contents are handled by NavigationEndpointSerializer. Both
 * directions use the nullable path, so the endpoint may be absent or explicitly null in the input
 * and may be null on the model. deserialize reads until the decoder's end marker and records in a
 * bit mask whether the key was seen. serialize always writes the endpoint at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer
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
import serializers.NavigationEndpointSerializer

object MusicPlayButtonRendererSerializer : GeneratedSerializer<MusicPlayButtonRenderer> {
    /**
     * The single element is declared non-optional, so serialize has no default check for it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer",
            MusicPlayButtonRendererSerializer,
            1,
        ).also { descriptor ->
            descriptor.addElement("playNavigationEndpoint", false)
        }

    /**
     * The nullable wrapper lets element 0 describe a value that may be null, matching the nullable
     * decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NavigationEndpointSerializer.nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): MusicPlayButtonRenderer {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var playNavigationEndpoint: NavigationEndpoint? = null
        var decodeSequentially = true
        // one bit per element that was read
        var mask1 = 0

        while (true) {
            // Only index 0 exists, -1 ends the loop, and any other index throws
            // UnknownFieldException.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    // An explicit null in the input is accepted here: the variable stays null, but
                    // bit 1 is still set.
                    playNavigationEndpoint = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        NavigationEndpointSerializer,
                        playNavigationEndpoint,
                    ) as NavigationEndpoint?
                    mask1 = mask1 or 1
                }

                -1 -> decodeSequentially = false
                else -> throw UnknownFieldException(i)
            }
            if (!decodeSequentially) break
        }
        compositeDecoder.endStructure(descriptor)
        // mask1 separates a missing key (0) from a key that was present, including one present as
        // null (1), while playNavigationEndpoint is null in both of those cases.
        return MusicPlayButtonRenderer(
            value = mask1,
            playNavigationEndpoint = playNavigationEndpoint,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicPlayButtonRenderer,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // This is written on every call, as an explicit null when the endpoint is unset.
        output.encodeNullableSerializableElement(
            descriptor = serialDesc,
            index = 0,
            serializer = NavigationEndpointSerializer,
            value = value.playNavigationEndpoint,
        )
        output.endStructure(serialDesc)
    }
}
