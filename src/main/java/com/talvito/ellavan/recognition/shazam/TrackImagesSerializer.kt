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
 * Converts a track's images object to and from a kotlinx.serialization format. It has four
 * optional nullable strings: background, coverart, coverarthq and joecolor. The descriptor assigns
 * them indices 0 to 3, and the same indices are used by childSerializers, the decode branches, the
 * seen-bit mask and the encode checks. Decoding loops until DECODE_DONE, then builds Track.Images
 * from the mask and the four values. Encoding writes each element only when it is non-null or the
 * encoder asks for defaults.
 */
object TrackImagesSerializer : GeneratedSerializer<ShazamResponseJson.Track.Images> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
            PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Images", this, 4).apply {
                    // Each element is marked optional, so a track images object may omit any of
                    // the four keys without failing to decode.
                    addElement("background", true)
                    addElement("coverart", true)
                    addElement("coverarthq", true)
                    addElement("joecolor", true)
            }

    /**
     * Four string serializers in descriptor order, one per element. The plugin descriptor derives
     * its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListBuilder.nullable(StringSerializer), ListBuilder.nullable(StringSerializer),
            ListBuilder.nullable(StringSerializer), ListBuilder.nullable(StringSerializer))

    /**
     * Track.Images takes no type parameters, so no parameter serializers are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Images {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        var copy = true
        // Seen mask: 0x1 background, 0x2 coverart, 0x4 coverarthq, 0x8 joecolor. Input with
        // coverart and coverarthq gives 0x6.
        var index = 0
        var component1: String? = null
        var component2: String? = null
        var component3: String? = null
        var component4: String? = null

        while (copy) {
            // Indices come from the descriptor, so each branch number must match the position of
            // its addElement call.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {

                DECODE_DONE -> {
                    copy = false
                }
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
                2 -> {
                    component3 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 2,
                                    deserializer = StringSerializer,
                                    previousValue = component3
                            ); index = index or 0x4
                }
                // joecolor is decoded as a plain string like the other three elements.
                3 -> {
                    component4 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 3,
                                    deserializer = StringSerializer,
                                    previousValue = component4
                            ); index = index or 0x8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // The structure is closed after DECODE_DONE and before construction.
        composite.endStructure(descriptor)


        // The arguments are the mask followed by background, coverart, coverarthq and joecolor in
        // descriptor order.
        return ShazamResponseJson.Track.Images(index, component1, component2, component3, component4)
    }

    override fun serialize(
            encoder: Encoder,
            value: ShazamResponseJson.Track.Images
            ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // If background is null and defaults are off, no background element is written; with
        // defaults on, null is written explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
                || value.background != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = value.background
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
                || value.coverart != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = value.coverart
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
                || value.coverarthq != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = StringSerializer,
                value = value.coverarthq
        )
        // The last element follows the same null-or-defaults rule, so an all-null images object
        // writes an empty structure under default settings.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
                || value.joecolor != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.joecolor
        )

        // Closes the structure opened by beginStructure; serialize reaches this line whether or
        // not any elements were written.
        compositeEncoder.endStructure(descriptor)
    }
}
