/*
 * Converts Badges.MusicInlineBadgeRenderer to and from a structure holding one element, icon, at
 * index 0, whose content is handled entirely by IconSerializer. childSerializers, deserialize and
 * serialize all name IconSerializer for that index, so replacing it means changing all three.
 * Decoding loops over element indices, stores the icon and sets bit 0x1 in the bitmask that goes
 * to the constructor with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.IconSerializer

object MusicInlineBadgeRendererSerializer : GeneratedSerializer<Badges.MusicInlineBadgeRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Badges.MusicInlineBadgeRenderer", MusicInlineBadgeRendererSerializer, elementsCount = 1)
        .apply {
            addElement(name = "icon", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IconSerializer)

    override fun deserialize(decoder: Decoder): Badges.MusicInlineBadgeRenderer {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // Null only when no icon key was read, since the decode call itself returns a non-null
        // Icon.
        var local0: Icon? = null

        while (loop) {
            // The decoder returns -1 once the structure is exhausted, which ends the loop.
            // endStructure has to come after that point, so the decoder finishes the structure
            // only once every element has been consumed.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = IconSerializer, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return Badges.MusicInlineBadgeRenderer(seen = seen0, icon = local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: Badges.MusicInlineBadgeRenderer) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as Badges.MusicInlineBadgeRenderer
        // Written every time, because icon is not marked optional.
        output.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = IconSerializer, value = value_.icon)
        output.endStructure(descriptor)
    }
}
