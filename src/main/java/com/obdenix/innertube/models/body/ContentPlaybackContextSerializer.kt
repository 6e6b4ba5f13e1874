/*
 * Reads and writes PlayerBody.PlaybackContext.ContentPlaybackContext as a structure with a single
 * required Int, signatureTimestamp. PlaybackContextSerializer uses it for its nested
 * contentPlaybackContext element. Deserialize loops over element indices, records in a one-bit
 * mask whether the field appeared, and hands mask and value to the constructor; serialize always
 * writes the field.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContentPlaybackContextSerializer : GeneratedSerializer<PlayerBody.PlaybackContext.ContentPlaybackContext> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.PlayerBody.PlaybackContext.ContentPlaybackContext",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // The only element, at index 0, matching the lone IntSerializer in childSerializers.
        addElement("signatureTimestamp", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): PlayerBody.PlaybackContext.ContentPlaybackContext {
        val compositeInput = decoder.beginStructure(descriptor)

        var localBitMask = 0

        // Starts at 0, so a missing key reaches the constructor as 0 with bit 0x1 clear, while an
        // explicit 0 in the input arrives as 0 with mask 0x1; only the mask tells the two apart.
        var localSignatureTimestamp = 0

        var loop = true
        while (loop) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    localSignatureTimestamp = compositeInput.decodeIntElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000001
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeInput.endStructure(descriptor)

        return PlayerBody.PlaybackContext.ContentPlaybackContext(
            bitMask0 = localBitMask,
            signatureTimestamp = localSignatureTimestamp
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerBody.PlaybackContext.ContentPlaybackContext) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // Written unconditionally, including when it is 0.
        compositeOutput.encodeIntElement(descriptor, 0, value.signatureTimestamp)

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
