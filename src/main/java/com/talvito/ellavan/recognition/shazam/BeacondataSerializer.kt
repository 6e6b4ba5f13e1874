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
 * Converts the Beacondata part of a hub option to and from any kotlinx.serialization format,
 * handling its two nullable string elements, type and providername. The descriptor fixes each
 * element's name and index (0 and 1), and both deserialize and serialize address elements by those
 * same indices, so all three places must change together. Decoding accepts elements in any order
 * and records which ones arrived in a bit mask that is passed to the Beacondata constructor.
 * Encoding writes an element only when it is non-null or when the format asks for defaults to be
 * encoded.
 */
object BeacondataSerializer : GeneratedSerializer<ShazamResponseJson.Track.Hub.Option.Beacondata> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Option.Beacondata", this, 2).apply {
            // Passing true marks the element optional, so input that lacks the "type" key still
            // decodes, and the field is left null instead of causing a missing-field error.
            addElement("type", true)
            addElement("providername", true)
        }

    /**
     * Entries must follow the descriptor's element order; the plugin descriptor builds its
     * per-element descriptors from this array, so a swapped entry would describe the wrong
     * element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListBuilder.nullable(StringSerializer),
        ListBuilder.nullable(StringSerializer)
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Hub.Option.Beacondata {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        // Loop flag that is cleared only when the decoder reports DECODE_DONE, so the loop reads
        // until the input structure is exhausted.
        var copy = true
        // Bit mask of elements actually read: 0x1 for type and 0x2 for providername. Input holding
        // only providername gives 0x2; input holding both gives 0x3.
        var index = 0
        var component1: String? = null
        var component2: String? = null

        while (copy) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> copy = false;
                // If the key repeats, it is decoded again with the earlier value passed as
                // previousValue. The new string replaces the earlier one, and OR-ing the bit again
                // leaves the mask unchanged.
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

        // The structure is closed before the object is built, so any error the decoder raises at
        // the end of the structure surfaces before a Beacondata is returned.
        composite.endStructure(descriptor)
        return ShazamResponseJson.Track.Hub.Option.Beacondata(index, component1, component2)
    }

    override fun serialize(
            encoder: Encoder,
            value: ShazamResponseJson.Track.Hub.Option.Beacondata
            ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // When the format does not encode defaults, a null type is left out completely. For
        // example, type = null with providername = "x" writes only providername.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
            || value.type != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = StringSerializer,
                    value = value.type
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
            || value.providername != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = value.providername
        )


        compositeEncoder.endStructure(descriptor)
    }
}
