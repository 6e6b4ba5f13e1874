/*
 * Reads and writes an audio-track entry of a streaming format as three nullable elements:
 * displayName and id as strings, and isAutoDubbed as a boolean. The descriptor's element order
 * sets the indices 0 to 2, which childSerializers, deserialize and serialize all agree on.
 * deserialize collects each element into a local and ORs one bit per element into a presence mask.
 * It then passes the mask and the three values to the AudioTrack constructor. serialize writes all
 * three elements in index order, nulls included.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AudioTrackSerializer : GeneratedSerializer<PlayerResponse.StreamingData.Format.AudioTrack> {
    /**
     * Three elements are declared; this third argument must match the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.response.PlayerResponse.StreamingData.Format.AudioTrack",
        this, 3,
    ).apply {
        addElement("displayName", false)
        addElement("id", false)
        addElement("isAutoDubbed", false)
    }
    /**
     * The nullable wrappers mirror the nullable reads and writes below. The array order must
     * follow the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.StreamingData.Format.AudioTrack {
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)

        var reading: Boolean
        var seen = 0
        var index: Int


        // All three locals start null, so an element absent from the input reaches the constructor
        // as null with its bit clear.
        var displayName: String? = null

        var id: String? = null

        var isAutoDubbed: Boolean? = null


        do {
            // Any index beyond 2 throws UnknownFieldException rather than being skipped.
            while (compositeDecoder.decodeElementIndex(descriptor2).also { index = it } != -1) {
                if (index == 0) {
                    displayName = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer, displayName)
                    // Bits 0x01, 0x02 and 0x04 belong to indices 0, 1 and 2. For input holding
                    // only displayName and isAutoDubbed, seen ends as 0x01 or 0x04 = 5.
                    seen = seen or 0x01
                    continue
                } else if (index == 1) {
                    id = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, id)
                    seen = seen or 0x02
                    continue
                } else if (index == 2) {
                    // The previous value is handed back in, so a repeated isAutoDubbed key
                    // replaces the earlier one, and the bit stays set.
                    isAutoDubbed = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, BooleanSerializer, isAutoDubbed)
                    seen = seen or 0x04
                    continue
                } else {
                    throw UnknownFieldException(index)
                }
            }
            // Once decodeElementIndex returns -1, the flag drops and the outer loop does not
            // repeat.
            reading = false
        }
        while (reading)
        compositeDecoder.endStructure(descriptor2)
        return PlayerResponse.StreamingData.Format.AudioTrack(seen, displayName, id, isAutoDubbed)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: PlayerResponse.StreamingData.Format.AudioTrack) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // Null values still go through encodeNullableSerializableElement, so the encoder is called
        // for every element instead of skipping nulls.
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 0, StringSerializer, value.displayName)
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 1, StringSerializer, value.id)
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 2, BooleanSerializer, value.isAutoDubbed)

        compositeEncoder.endStructure(descriptor2)
    }

}
