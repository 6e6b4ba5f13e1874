/*
 * Reads and writes a WatchEndpoint as a structure of six optional, nullable elements: four strings
 * (videoId, playlistId, playlistSetVideoId, params), an integer index, and a nested
 * WatchEndpointMusicSupportedConfigs handled by its own serializer. deserialize loops over the
 * elements the input supplies and decodes each into a local that starts null. It sets one bit per
 * element index in a mask and passes the mask and values to the constructor in index order.
 * serialize writes only non-null elements unless the format asks for defaults, so a sparse
 * endpoint produces sparse output. Indices must stay identical across the descriptor,
 * childSerializers, the when branches and the encode calls.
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
object WatchEndpointSerializer : GeneratedSerializer<WatchEndpoint> {
    /**
     * All six elements are marked optional, so input may omit any of them. The count 6 must match
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.WatchEndpoint", this, 6).apply {
            addElement("videoId", true)
            addElement("playlistId", true)
            addElement("playlistSetVideoId", true)
            addElement("params", true)
            addElement("index", true)
            addElement("watchEndpointMusicSupportedConfigs", true)
        }

    /**
     * Entry i describes element i: entries 0 to 3 are nullable strings, entry 4 is a nullable Int
     * and entry 5 is the nested configs.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer1 = String.serializer()
        val serializer2 = String.serializer()
        val serializer3 = String.serializer()

        return arrayOf(
            serializer1.nullable,
            serializer2.nullable,
            serializer3.nullable,
            serializer3.nullable,
            Int.serializer().nullable,
            WatchEndpointMusicSupportedConfigsSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): WatchEndpoint {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        var videoId: String?
        var playlistId: String?
        var playlistSetVideoId: String?
        var params: String?
        var index: Int?
        var configs: WatchEndpoint.WatchEndpointMusicSupportedConfigs? = null
        // Every local starts null, so omitted elements reach the constructor as null with their
        // bits clear.
        videoId = null
        playlistId = null
        playlistSetVideoId = null
        params = null
        index = null
        // bit mask of the elements read so far
        var seen = 0
        decoding = 1
        while (decoding != 0) {
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = 0
                // -1 signals the end of the structure. Every other index maps one-to-one to the
                // addElement order.
                0 -> {
                    val serializer = String.serializer()
                    videoId = composite.decodeNullableSerializableElement(descriptor, 0, serializer, videoId)
                    seen = seen or 1
                }

                1 -> {
                    val serializer = String.serializer()
                    val decoded: String? =
                        composite.decodeNullableSerializableElement(descriptor, 1, serializer, playlistId)
                    playlistId = decoded
                    seen = seen or 2
                }

                2 -> {
                    val serializer = String.serializer()
                    playlistSetVideoId = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        serializer,
                        playlistSetVideoId
                    )
                    seen = seen or 4
                }

                3 -> {
                    val serializer = String.serializer()
                    params = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        serializer,
                        params
                    )
                    seen = seen or 8
                }

                4 -> {
                    index = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Int.serializer(),
                        index
                    )
                    // Each bit is 1 shifted left by the index: 1, 2, 4, 8, 0x10, 0x20. Example:
                    // input with only videoId and index ends with seen = 0x01 or 0x10 = 0x11 (17).
                    seen = seen or 0x10
                }

                5 -> {
                    val serializer = WatchEndpointMusicSupportedConfigsSerializer
                    // The nested configs structure is decoded entirely by
                    // WatchEndpointMusicSupportedConfigsSerializer, which reads its own single
                    // element.
                    configs = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        serializer,
                        configs
                    )
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow the constructor order: the mask, then the six elements by index.
        return WatchEndpoint(seen, videoId, playlistId, playlistSetVideoId, params, index, configs)
    }

    override fun serialize(encoder: Encoder, value: WatchEndpoint) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        // null elements are left out unless the format asks for default values
        if (self.shouldEncodeElementDefault(descriptor, 0) || value.videoId != null) {
            val serializer = String.serializer()
            self.encodeNullableSerializableElement(descriptor, 0, serializer, value.videoId)
        }
        // Each element is tested on its own, so any mix of set and unset fields is handled field
        // by field. Example: with only videoId set and defaults not requested, only videoId is
        // written.
        if (self.shouldEncodeElementDefault(descriptor, 1) || value.playlistId != null) {
            val serializer = String.serializer()
            self.encodeNullableSerializableElement(descriptor, 1, serializer, value.playlistId)
        }
        if (self.shouldEncodeElementDefault(descriptor, 2) || value.playlistSetVideoId != null) {
            val serializer = String.serializer()
            self.encodeNullableSerializableElement(descriptor, 2, serializer, value.playlistSetVideoId)
        }
        if (self.shouldEncodeElementDefault(descriptor, 3) || value.params != null) {
            val serializer = String.serializer()
            self.encodeNullableSerializableElement(descriptor, 3, serializer, value.params)
        }
        if (self.shouldEncodeElementDefault(descriptor, 4) || value.index != null) {
            val serializer = Int.serializer()
            self.encodeNullableSerializableElement(descriptor, 4, serializer, value.index)
        }
        // The nested configs are delegated to their serializer only when present or when defaults
        // are requested.
        if (self.shouldEncodeElementDefault(descriptor, 5) || value.watchEndpointMusicSupportedConfigs != null) {
            val serializer = WatchEndpointMusicSupportedConfigsSerializer
            self.encodeNullableSerializableElement(descriptor, 5, serializer, value.watchEndpointMusicSupportedConfigs)
        }
        self.endStructure(descriptor)
    }

    /**
     * Keeps the GeneratedSerializer default with no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
