/*
 * Handles PlayerBody.ServiceIntegrityDimensions, a structure holding one required string named
 * poToken. It serves as the nullable child serializer for element 4 of PlayerBodySerializer.
 * Deserialize reads keys until -1, stores poToken and sets bit 0x1 when it reads it, then passes
 * mask and value to the constructor; serialize always writes poToken.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Plugin-style serializer that relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.body

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ServiceIntegrityDimensionsSerializer : GeneratedSerializer<PlayerBody.ServiceIntegrityDimensions> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.PlayerBody.ServiceIntegrityDimensions",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // Non-optional, so every structure this object writes carries this key.
        addElement("poToken", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): PlayerBody.ServiceIntegrityDimensions {
        val compositeInput = decoder.beginStructure(descriptor)

        var localBitMask = 0

        // Stays null with mask 0 if the key never appears; a repeated key leaves the last value.
        var localPoToken: String? = null

        var loop = true
        while (loop) {
            // Indices other than -1 and 0 throw UnknownFieldException.
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    localPoToken = compositeInput.decodeStringElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000001
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeInput.endStructure(descriptor)

        return PlayerBody.ServiceIntegrityDimensions(
            bitMask0 = localBitMask,
            poToken = localPoToken
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerBody.ServiceIntegrityDimensions) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // Written unconditionally; whether the whole structure is emitted is decided by
        // PlayerBodySerializer, which skips a null serviceIntegrityDimensions unless defaults are
        // encoded.
        compositeOutput.encodeStringElement(descriptor, 0, value.poToken)

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
