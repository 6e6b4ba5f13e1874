/*
 * Converts Action.SetCustomThumbnailAction.AddedCustomThumbnail to and from a two-field structure.
 * The nested imageKey object goes through ImageKeySerializer, and playlistScottyEncryptedBlobId is
 * a plain string. The descriptor fixes element order and names, childSerializers lists serializers
 * in that same order, and deserialize and serialize address elements by those indices, so all
 * three must change together. Deserialize collects fields in any order and records which were
 * present in a bitmask passed to the constructor. Serialize skips imageKey when it equals a
 * freshly built ImageKey, unless the encoder asks for defaults.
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
object AddedCustomThumbnailSerializer : GeneratedSerializer<Action.SetCustomThumbnailAction.AddedCustomThumbnail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // Index 0 is marked optional, so the input may leave it out and serialize may omit it.
        addElement("imageKey", isOptional = true)
        addElement("playlistScottyEncryptedBlobId", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ImageKeySerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): Action.SetCustomThumbnailAction.AddedCustomThumbnail {
        val compositeInput = decoder.beginStructure(descriptor)

        // Bit 0x1 is set when imageKey is read and 0x2 when the blob id is read; for example,
        // input carrying only playlistScottyEncryptedBlobId yields mask 0x2 and a null imageKey.
        var localBitMask = 0

        var localImageKey: Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey? = null
        var localPlaylistScottyEncryptedBlobId: String? = null

        var loop = true
        while (loop) {
            // Reads keys in input order until -1 signals the end; a repeated key overwrites the
            // earlier value and sets its bit again, and any index other than -1, 0 or 1 throws
            // UnknownFieldException.
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // Passes any imageKey decoded earlier as previousValue, which a format may use
                    // when the key repeats.
                    localImageKey = compositeInput.decodeSerializableElement(descriptor, i, ImageKeySerializer, localImageKey)
                    localBitMask = localBitMask or 0x00000001
                }
                1 -> {
                    localPlaylistScottyEncryptedBlobId = compositeInput.decodeStringElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000002
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure must follow the loop so the decoder finishes the structure before the
        // constructor runs.
        compositeInput.endStructure(descriptor)

        return Action.SetCustomThumbnailAction.AddedCustomThumbnail(
            bitMask0 = localBitMask,
            imageKey = localImageKey,
            playlistScottyEncryptedBlobId = localPlaylistScottyEncryptedBlobId
        )
    }

    override fun serialize(encoder: Encoder, value: Action.SetCustomThumbnailAction.AddedCustomThumbnail) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // The check uses equality with a default-constructed ImageKey, so an explicitly set key
        // whose fields match that default is also left out unless defaults are being encoded.
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 0) ||
            value.imageKey != Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey()
        ) {
            compositeOutput.encodeSerializableElement(descriptor, 0, ImageKeySerializer, value.imageKey)
        }

        // Always written, because this element is not optional.
        compositeOutput.encodeStringElement(descriptor, 1, value.playlistScottyEncryptedBlobId)

        compositeOutput.endStructure(descriptor)
    }

    /**
     * Empty because the serialized type takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
