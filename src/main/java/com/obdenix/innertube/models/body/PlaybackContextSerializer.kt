/*
 * Handles PlayerBody.PlaybackContext, a wrapper with one required element, contentPlaybackContext,
 * and hands all reading and writing of that element to ContentPlaybackContextSerializer.
 * PlayerBodySerializer in turn uses this object, wrapped as nullable, for its playbackContext
 * element. The resulting chain runs from PlayerBody to playbackContext to contentPlaybackContext
 * to signatureTimestamp. Deserialize records presence in a one-bit mask for the constructor;
 * serialize always writes the inner object.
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

@OptIn(InternalSerializationApi::class)
object PlaybackContextSerializer : GeneratedSerializer<PlayerBody.PlaybackContext> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.PlayerBody.PlaybackContext",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // Index 0 must line up with ContentPlaybackContextSerializer at position 0 in
        // childSerializers.
        addElement("contentPlaybackContext", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContentPlaybackContextSerializer
    )

    override fun deserialize(decoder: Decoder): PlayerBody.PlaybackContext {
        val compositeInput = decoder.beginStructure(descriptor)

        var localBitMask = 0

        // Stays null until the key is read; if the key is absent, the constructor receives null
        // with mask 0.
        var localContentPlaybackContext: PlayerBody.PlaybackContext.ContentPlaybackContext? = null

        var loop = true
        while (loop) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // Passes any value decoded earlier as previousValue; a repeated key otherwise
                    // replaces the earlier object.
                    localContentPlaybackContext = compositeInput.decodeSerializableElement(descriptor, i, ContentPlaybackContextSerializer, localContentPlaybackContext)
                    localBitMask = localBitMask or 0x00000001
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeInput.endStructure(descriptor)

        return PlayerBody.PlaybackContext(
            bitMask0 = localBitMask,
            contentPlaybackContext = localContentPlaybackContext
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerBody.PlaybackContext) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // The element is non-optional, so it is written on every call with no default check.
        compositeOutput.encodeSerializableElement(descriptor, 0, ContentPlaybackContextSerializer, value.contentPlaybackContext)

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
