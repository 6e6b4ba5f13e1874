/*
 * Converts PlayerBody to and from a seven-field structure. context and videoId are required,
 * playlistId is required but nullable, and playbackContext, serviceIntegrityDimensions,
 * contentCheckOk and racyCheckOk are optional. Nested objects go through ContextSerializer,
 * PlaybackContextSerializer and ServiceIntegrityDimensionsSerializer, the last two wrapped as
 * nullable. Deserialize reads keys in any order and sets one bitmask bit per index, from 0x01 for
 * context to 0x40 for racyCheckOk, then passes mask and values to the constructor. Serialize
 * always writes the first three fields, and writes each optional one only when it differs from its
 * compared value or the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Plugin-style serializer that relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.body

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.ContextSerializer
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

@OptIn(InternalSerializationApi::class)
object PlayerBodySerializer : GeneratedSerializer<PlayerBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.PlayerBody",
        generatedSerializer = this,
        elementsCount = 7
    ).apply {
        addElement("context", isOptional = false)
        addElement("videoId", isOptional = false)
        addElement("playlistId", isOptional = false)
        // Optional elements start here; serialize skips indices 3 to 6 when they hold their
        // compared value and defaults are not being encoded.
        addElement("playbackContext", isOptional = true)
        addElement("serviceIntegrityDimensions", isOptional = true)
        addElement("contentCheckOk", isOptional = true)
        addElement("racyCheckOk", isOptional = true)
    }

    /**
     * Positions must match descriptor indices; .nullable at positions 2, 3 and 4 matches the
     * nullable decode and encode calls for those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextSerializer,
        StringSerializer,
        StringSerializer.nullable,
        PlaybackContextSerializer.nullable,
        ServiceIntegrityDimensionsSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PlayerBody {
        val compositeInput = decoder.beginStructure(descriptor)

        var localBitMask = 0

        var localContext: Context? = null
        var localVideoId: String? = null
        var localPlaylistId: String? = null
        var localPlaybackContext: PlayerBody.PlaybackContext? = null
        var localServiceIntegrityDimensions: PlayerBody.ServiceIntegrityDimensions? = null
        // The two booleans start false, which is what the constructor receives when their keys are
        // absent, with bits 0x20 and 0x40 clear.
        var localContentCheckOk = false
        var localRacyCheckOk = false

        var loop = true
        while (loop) {
            // -1 ends the loop and indices above 6 throw UnknownFieldException; for example, input
            // with context, videoId and a null playlistId gives mask 0x01 | 0x02 | 0x04 = 0x07.
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    localContext = compositeInput.decodeSerializableElement(descriptor, i, ContextSerializer, localContext)
                    localBitMask = localBitMask or 0x00000001
                }
                1 -> {
                    localVideoId = compositeInput.decodeStringElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000002
                }
                2 -> {
                    // The nullable decode accepts an explicit null and still sets bit 0x04, so an
                    // explicit null and a missing key differ only in the mask.
                    localPlaylistId = compositeInput.decodeNullableSerializableElement(descriptor, i, StringSerializer, localPlaylistId)
                    localBitMask = localBitMask or 0x00000004
                }
                3 -> {
                    localPlaybackContext = compositeInput.decodeNullableSerializableElement(descriptor, i, PlaybackContextSerializer, localPlaybackContext)
                    localBitMask = localBitMask or 0x00000008
                }
                4 -> {
                    localServiceIntegrityDimensions = compositeInput.decodeNullableSerializableElement(descriptor, i, ServiceIntegrityDimensionsSerializer, localServiceIntegrityDimensions)
                    localBitMask = localBitMask or 0x00000010
                }
                5 -> {
                    localContentCheckOk = compositeInput.decodeBooleanElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000020
                }
                6 -> {
                    localRacyCheckOk = compositeInput.decodeBooleanElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000040
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeInput.endStructure(descriptor)

        return PlayerBody(
            bitMask0 = localBitMask,
            context = localContext,
            videoId = localVideoId,
            playlistId = localPlaylistId,
            playbackContext = localPlaybackContext,
            serviceIntegrityDimensions = localServiceIntegrityDimensions,
            contentCheckOk = localContentCheckOk,
            racyCheckOk = localRacyCheckOk
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerBody) {
        val compositeOutput = encoder.beginStructure(descriptor)

        compositeOutput.encodeSerializableElement(descriptor, 0, ContextSerializer, value.context)
        compositeOutput.encodeStringElement(descriptor, 1, value.videoId)
        // playlistId is written on every call, as null when it has no value, because the element
        // is not optional.
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.playlistId)

        // A null playbackContext is left out unless the encoder asks for defaults, in which case a
        // null is written.
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 3) ||
            value.playbackContext != null
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, PlaybackContextSerializer, value.playbackContext)
        }

        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 4) ||
            value.serviceIntegrityDimensions != null
        ) {
            // Same rule as index 3: a null serviceIntegrityDimensions is written only when
            // defaults are requested.
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, ServiceIntegrityDimensionsSerializer, value.serviceIntegrityDimensions)
        }

        // contentCheckOk is skipped when it is true; for example, with contentCheckOk true,
        // racyCheckOk false and defaults off, only racyCheckOk of the two is written.
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 5) ||
            value.contentCheckOk != true
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 5, value.contentCheckOk)
        }

        // Same rule as index 5: a true value is skipped unless defaults are encoded.
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 6) ||
            value.racyCheckOk != true
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 6, value.racyCheckOk)
        }

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
