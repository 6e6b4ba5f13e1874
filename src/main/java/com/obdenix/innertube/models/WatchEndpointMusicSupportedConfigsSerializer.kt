/*
 * Reads and writes WatchEndpoint.WatchEndpointMusicSupportedConfigs as a structure with one
 * required element, watchEndpointMusicConfig. That element is handled by
 * WatchEndpointMusicConfigSerializer through the non-nullable decode and encode paths. deserialize
 * records the element in a one-bit mask and passes the mask and value to the constructor.
 * WatchEndpointSerializer nests this serializer as its element at index 5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WatchEndpointMusicSupportedConfigsSerializer : GeneratedSerializer<WatchEndpoint.WatchEndpointMusicSupportedConfigs> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs", this, 1).apply {
            addElement("watchEndpointMusicConfig", false)
        }

    /**
     * No nullable wrapper: the element is described as non-null, matching
     * decodeSerializableElement and encodeSerializableElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(WatchEndpointMusicConfigSerializer)

    override fun deserialize(decoder: Decoder): WatchEndpoint.WatchEndpointMusicSupportedConfigs {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        // Typed as nullable only so it can start empty. It stays null when the input omits the
        // element.
        var musicConfig: WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig?
        musicConfig = null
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
                // The previous value is passed so a format can combine a repeated element with the
                // one read before.
                musicConfig = composite.decodeSerializableElement(
                    descriptor,
                    0,
                    WatchEndpointMusicConfigSerializer,
                    musicConfig
                )
                seen = seen or 1
                continue
            }
            throw UnknownFieldException(elementIndex)
        }
        composite.endStructure(descriptor)
        // Example: input carrying watchEndpointMusicConfig yields seen = 1. An empty structure
        // yields seen = 0 and a null config.
        return WatchEndpoint.WatchEndpointMusicSupportedConfigs(seen, musicConfig)
    }

    override fun serialize(encoder: Encoder, value: WatchEndpoint.WatchEndpointMusicSupportedConfigs) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializer = WatchEndpointMusicConfigSerializer
        // Written unconditionally through the non-nullable path, with no default check.
        self.encodeSerializableElement(descriptor, 0, serializer, value.watchEndpointMusicConfig)
        self.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
