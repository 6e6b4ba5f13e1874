// StringSerializer and PluginGeneratedSerialDescriptor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tasks.ListBuilder

/**
 * Converts a hub provider's images object to and from a kotlinx.serialization format. It has two
 * optional nullable strings: overflow at index 0 and default at index 1. HubProviderSerializer
 * uses it for its images element. Decoding reads until DECODE_DONE, sets a bit per element seen,
 * and builds ProviderImages from the mask and the two values. Encoding drops null elements unless
 * defaults are requested.
 */
object ProviderImagesSerializer : GeneratedSerializer<ShazamResponseJson.Track.Hub.Provider.ProviderImages> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
            PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Provider.ProviderImages", this, 2).apply {
                // Both keys are optional, so an images object carrying only one of them still
                // decodes, leaving the other null.
                addElement("overflow", true)
                addElement("default", true)
            }

    /**
     * Two entries that follow the descriptor's two elements in order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ListBuilder.nullable(StringSerializer),
            ListBuilder.nullable(StringSerializer)
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Hub.Provider.ProviderImages {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        var copy = true
        // Bits 0x1 for overflow and 0x2 for default. Input with only default gives 0x2.
        var index = 0
        var component1: String? = null
        var component2: String? = null

        while (copy) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> copy = false;
                // A repeated overflow key is decoded again; the later value replaces the earlier
                // one and the bit stays set.
                0 -> {
                    component1 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 0,
                                    deserializer = StringSerializer,
                                    previousValue = component1
                            ); index = index or 0x1
                }
                1 -> {
                    component2 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 1,
                                    deserializer = StringSerializer,
                                    previousValue = component2
                            ); index = index or 0x2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        composite.endStructure(descriptor)
        // The mask is passed first, then overflow and default in descriptor order.
        return ShazamResponseJson.Track.Hub.Provider.ProviderImages(index, component1, component2)
    }

    override fun serialize(
            encoder: Encoder,
            value: ShazamResponseJson.Track.Hub.Provider.ProviderImages
            ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // With defaults off and overflow null, nothing is written for index 0, and only default
        // may appear.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
                || value.overflow != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = value.overflow
        )
        // The property is read with backticks because its name is default. The serial name
        // registered in the descriptor is the plain string "default".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
                || value.`default` != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = value.`default`
        )


        compositeEncoder.endStructure(descriptor)
    }
}
