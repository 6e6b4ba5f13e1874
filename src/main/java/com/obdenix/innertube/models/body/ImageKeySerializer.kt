/*
 * Maps Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey to a structure of two
 * required strings, name at index 0 and type at index 1. AddedCustomThumbnailSerializer uses it as
 * the child serializer for imageKey. Deserialize accepts the keys in any order, keeps each in a
 * nullable local and sets bit 0x1 or 0x2 as each is seen, then passes the mask and values to the
 * constructor. Serialize writes both strings every time, in index order.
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
object ImageKeySerializer : GeneratedSerializer<Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // Both elements are non-optional, so serialize has no default check for either and always
        // emits them.
        addElement("name", isOptional = false)
        addElement("type", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey {
        val compositeInput = decoder.beginStructure(descriptor)

        var localBitMask = 0

        // Nullable so the constructor can receive null for a key the input lacked; for example,
        // input with only type gives name null, type set and mask 0x2.
        var localName: String? = null
        var localType: String? = null

        var loop = true
        while (loop) {
            // -1 ends the loop, repeated keys overwrite earlier values, and indices above 1 throw
            // UnknownFieldException.
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    localName = compositeInput.decodeStringElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000001
                }
                1 -> {
                    localType = compositeInput.decodeStringElement(descriptor, i)
                    localBitMask = localBitMask or 0x00000002
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeInput.endStructure(descriptor)

        return Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey(
            bitMask0 = localBitMask,
            name = localName,
            type = localType
        )
    }

    override fun serialize(encoder: Encoder, value: Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // The index arguments follow the descriptor; swapping them would write each value under
        // the other element's name.
        compositeOutput.encodeStringElement(descriptor, 0, value.name)
        compositeOutput.encodeStringElement(descriptor, 1, value.type)

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
