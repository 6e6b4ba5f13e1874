/*
 * Converts Track.Hub to and from a structured encoding with seven optional elements: three
 * strings, three lists and one boolean. Serializers for the list elements come from
 * Track.Hub.lazySerializers, indexed by element position. The descriptor, childSerializers,
 * deserialize and serialize must therefore agree on that position. Decoding collects values and a
 * seen-bit mask, then builds the Hub from them. Encoding writes each element in index order and
 * drops nulls unless output.l(descriptor) returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package com.talvito.ellavan.recognition.shazam
import slot.p
import slot.l

import ej.BooleanSerializer
import ej.GeneratedSerializer
import ej.d1_2
import ej.PluginGeneratedSerialDescriptor
import ej.StringSerializer
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import slot.Decoder
import slot.Encoder
import tasks.d_2
import com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track

object HubSerializer : GeneratedSerializer<Track.Hub> {
    /**
     * Keys such as displayname are lowercase descriptor names, not the property names. The count 7
     * must equal the number of addElement calls, all of them optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub", HubSerializer, 7).apply {
        addElement("type", true)
        addElement("image", true)
        addElement("actions", true)
        addElement("options", true)
        addElement("providers", true)
        addElement("explicit", true)
        addElement("displayname", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 2, 3 and 4 of lazySerializers are read, matching actions, options and
        // providers. Adding or moving a list element means keeping these indices in step with the
        // descriptor.
        val lazySerializers = Track.Hub.lazySerializers
        return arrayOf(
            d_2.Y(StringSerializer),
            d_2.Y(StringSerializer),
            d_2.Y(lazySerializers[2].value),
            d_2.Y(lazySerializers[3].value),
            d_2.Y(lazySerializers[4].value),
            d_2.Y(BooleanSerializer),
            d_2.Y(StringSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): Track.Hub {
        val descriptor = HubSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = Track.Hub.lazySerializers

        var type: String? = null
        var image: String? = null
        // The three lists are held as List<*> because their element serializers are taken from
        // lazySerializers rather than named in this file.
        var actions: List<*>? = null
        var options: List<*>? = null
        var providers: List<*>? = null
        var explicit: Boolean? = null
        var displayName: String? = null
        // Bit n is set once element n has been read
        var bitMask = 0
        var shouldContinue = true
        while (shouldContinue) {
            // Any index other than -1 to 6 throws UnknownFieldException, ending the decode before
            // endStructure is reached.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    type = input.p(descriptor, 0, StringSerializer, type)
                    bitMask = bitMask or 1
                }
                1 -> {
                    image = input.p(descriptor, 1, StringSerializer, image)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // .value is read on each use, so the lazySerializers entry is resolved the
                    // first time actions actually appears.
                    actions = input.p(descriptor, 2, lazySerializers[2].value, actions)
                    bitMask = bitMask or 4
                }
                3 -> {
                    options = input.p(descriptor, 3, lazySerializers[3].value, options)
                    bitMask = bitMask or 8
                }
                4 -> {
                    providers = input.p(descriptor, 4, lazySerializers[4].value, providers)
                    bitMask = bitMask or 16
                }
                5 -> {
                    // explicit is the only non-string scalar, so it alone is read with
                    // BooleanSerializer, and a missing key leaves it null rather than false.
                    explicit = input.p(descriptor, 5, BooleanSerializer, explicit)
                    bitMask = bitMask or 32
                }
                6 -> {
                    displayName = input.p(descriptor, 6, StringSerializer, displayName)
                    bitMask = bitMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with actions and explicit sets 4 and 32, so the mask is 36. All seven
        // elements would give 127.
        return Track.Hub(bitMask, type, image, actions, options, providers, explicit, displayName)
    }

    override fun serialize(encoder: Encoder, value: Track.Hub) {
        val descriptor = HubSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // Serialization fetches the same lazySerializers array so each list is written with the
        // serializer it is read with.
        val lazySerializers = Track.Hub.lazySerializers
        if (output.l(descriptor) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        }
        if (output.l(descriptor) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.image)
        }
        if (output.l(descriptor) || value.actions != null) {
            output.encodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value, value.actions)
        }
        if (output.l(descriptor) || value.options != null) {
            output.encodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value, value.options)
        }
        if (output.l(descriptor) || value.providers != null) {
            output.encodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value, value.providers)
        }
        // A false explicit is non-null and is therefore always written. Only a null explicit can
        // be omitted.
        if (output.l(descriptor) || value.explicit != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.explicit)
        }
        if (output.l(descriptor) || value.displayName != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.displayName)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = d1_2.b
}
