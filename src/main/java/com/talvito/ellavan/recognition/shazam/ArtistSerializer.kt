/*
 * Converts Track.Artist to and from a structured encoding with two optional string elements, id
 * and adamid. Decoding loops over element indices and sets one mask bit per element read, then
 * builds the Artist from the mask and both values. Encoding writes each element by index, skipping
 * nulls unless output.l(descriptor) returns true.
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

object ArtistSerializer : GeneratedSerializer<Track.Artist> {
    /**
     * The keys are the lowercase descriptor names such as adamid, not the Kotlin property names.
     * The count 2 must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Artist", ArtistSerializer, 2).apply {
        addElement("id", true)
        addElement("adamid", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        d_2.Y(StringSerializer),
        d_2.Y(StringSerializer)
    )

    override fun deserialize(decoder: Decoder): Track.Artist {
        val descriptor = ArtistSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var adamId: String? = null
        // Bit n is set once element n has been read
        var bitMask = 0
        var shouldContinue = true
        while (shouldContinue) {
            // An index of -1 means no elements remain. Any index besides -1, 0 and 1 throws
            // UnknownFieldException, so an unrecognised key fails the whole decode.
            when (val idx = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    id = input.p(descriptor, 0, StringSerializer, id)
                    bitMask = bitMask or 1
                }
                1 -> {
                    adamId = input.p(descriptor, 1, StringSerializer, adamId)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: input carrying only adamid yields mask 2 with id null. An empty structure
        // yields mask 0 with both values null.
        return Track.Artist(bitMask, id, adamId)
    }

    override fun serialize(encoder: Encoder, value: Track.Artist) {
        val descriptor = ArtistSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        if (output.l(descriptor) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }
        // Same rule as for id: a null adamId is left out unless output.l(descriptor) is true.
        if (output.l(descriptor) || value.adamId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.adamId)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = d1_2.b
}
