/*
 * Converts a BrowseEndpointContextSupportedConfigs to and from a structure with one element,
 * browseEndpointContextMusicConfig, whose contents are handled by
 * BrowseEndpointContextMusicConfigSerializer. The descriptor fixes that element's key and its
 * index 0, and both directions rely on it. deserialize reads elements until the decoder signals
 * the end and records each index it saw as a bit in a mask. It then passes the mask and the
 * decoded config to the constructor. serialize opens a structure, writes the config at index 0 and
 * closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs
import com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BrowseEndpointContextSupportedConfigsSerializer : GeneratedSerializer<BrowseEndpointContextSupportedConfigs> {
    /**
     * Element 0 is declared non-optional, and the name given here is the key the format reads and
     * writes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs",
            BrowseEndpointContextSupportedConfigsSerializer,
            1,
        ).also { descriptor ->
            descriptor.addElement("browseEndpointContextMusicConfig", false)
        }

    /**
     * The descriptor takes its element details from this array by index, so its order must match
     * the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BrowseEndpointContextMusicConfigSerializer,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): BrowseEndpointContextSupportedConfigs {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var browseEndpointContextMusicConfig: BrowseEndpointContextMusicConfig? = null
        // This works as a loop flag: it turns false only when the decoder reports the end of the
        // structure.
        var decodeSequentially = true
        // one bit per element that was read
        var mask1 = 0

        while (true) {
            // Index 0 is the only element, -1 is the decoder's end marker, and any other index
            // throws UnknownFieldException.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    browseEndpointContextMusicConfig = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        BrowseEndpointContextMusicConfigSerializer,
                        browseEndpointContextMusicConfig,
                    ) as BrowseEndpointContextMusicConfig?
                    mask1 = mask1 or 1
                }

                -1 -> decodeSequentially = false
                else -> throw UnknownFieldException(i)
            }
            if (!decodeSequentially) break
        }
        compositeDecoder.endStructure(descriptor)
        // mask1 is 1 when the key was read and 0 when it was absent, and in the absent case config
        // is passed as null.
        return BrowseEndpointContextSupportedConfigs(
            value = mask1,
            config = browseEndpointContextMusicConfig,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BrowseEndpointContextSupportedConfigs,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // This element is written on every call, because the descriptor marks it as not optional.
        output.encodeSerializableElement(
            descriptor = serialDesc,
            index = 0,
            serializer = BrowseEndpointContextMusicConfigSerializer,
            value = value.config,
        )
        output.endStructure(serialDesc)
    }
}
