/*
 * Converts Track.Hub.Action to and from a structured encoding with four optional string elements:
 * name, type, id and uri. The descriptor fixes each element's index and key, and childSerializers,
 * deserialize and serialize all use those same indices 0 to 3. Decoding records which elements
 * appeared in a bit mask and passes it to the Action constructor. Encoding leaves out null
 * elements unless output.l(descriptor) returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package com.talvito.ellavan.recognition.shazam
import slot.p
import slot.l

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

object ActionSerializer : GeneratedSerializer<Track.Hub.Action> {
    /**
     * The count 4 must equal the number of addElement calls. The true flag marks each element
     * optional, so any of them may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Action", ActionSerializer, 4).apply {
        addElement("name", true)
        addElement("type", true)
        addElement("id", true)
        addElement("uri", true)
    }

    /**
     * Entries must stay in descriptor index order, one per element, each passing StringSerializer
     * through d_2.Y.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        d_2.Y(StringSerializer),
        d_2.Y(StringSerializer),
        d_2.Y(StringSerializer),
        d_2.Y(StringSerializer)
    )

    override fun deserialize(decoder: Decoder): Track.Hub.Action {
        val descriptor = ActionSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var type: String? = null
        var id: String? = null
        var uri: String? = null
        // Bit n is set once element n has been read
        var bitMask = 0
        var shouldContinue = true
        while (shouldContinue) {
            // An index of -1 ends the loop. Any index other than -1 to 3 stops decoding with
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // The earlier value of name is handed back to input.p, so a key seen twice is
                    // read again with that value at hand, and bit 1 simply stays set.
                    name = input.p(descriptor, 0, StringSerializer, name)
                    bitMask = bitMask or 1
                }
                1 -> {
                    type = input.p(descriptor, 1, StringSerializer, type)
                    bitMask = bitMask or 2
                }
                2 -> {
                    id = input.p(descriptor, 2, StringSerializer, id)
                    bitMask = bitMask or 4
                }
                3 -> {
                    uri = input.p(descriptor, 3, StringSerializer, uri)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only name and uri sets bits 1 and 8, giving a mask of 9, while
        // type and id stay null.
        return Track.Hub.Action(bitMask, name, type, id, uri)
    }

    override fun serialize(encoder: Encoder, value: Track.Hub.Action) {
        val descriptor = ActionSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // An element is written only when output.l(descriptor) is true or its value is non-null.
        // Otherwise a null field is omitted from the output rather than written as null.
        if (output.l(descriptor) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        }
        if (output.l(descriptor) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
        }
        if (output.l(descriptor) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.id)
        }
        if (output.l(descriptor) || value.uri != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.uri)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = d1_2.b
}
