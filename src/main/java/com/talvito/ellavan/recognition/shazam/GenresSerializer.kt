/*
 * Converts Track.Genres to and from a structured encoding holding a single optional string
 * element, primary. Decoding reads that element if present, records whether it was seen, and
 * builds Genres from that flag and the value. Encoding writes primary unless it is null and
 * output.l(descriptor) returns false.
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

object GenresSerializer : GeneratedSerializer<Track.Genres> {
    /**
     * One element, so the descriptor is built with count 1 and a single addElement call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Genres", GenresSerializer, 1).apply {
        addElement("primary", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        d_2.Y(StringSerializer)
    )

    override fun deserialize(decoder: Decoder): Track.Genres {
        val descriptor = GenresSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        var primary: String? = null
        // Set to 1 once the only element has been read
        var bitMask = 0
        var shouldContinue = true
        while (shouldContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    primary = input.p(descriptor, 0, StringSerializer, primary)
                    // Assigning 1 instead of or-ing in a bit gives the same result, because
                    // element 0 owns the only bit. Reading primary twice still leaves the mask at
                    // 1.
                    bitMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // With no primary key in the input, this returns mask 0 and a null primary.
        return Track.Genres(bitMask, primary)
    }

    override fun serialize(encoder: Encoder, value: Track.Genres) {
        val descriptor = GenresSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // When the condition fails, the structure is still opened and closed but holds no
        // elements.
        if (output.l(descriptor) || value.primary != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.primary)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = d1_2.b
}
