/*
 * Converts MusicResponsiveHeaderRenderer.Button to and from a two-element structure.
 * musicPlayButtonRenderer sits at index 0 and is handled by MusicPlayButtonRendererSerializer;
 * menuRenderer sits at index 1 and is handled by MenuRendererSerializer. Both are wrapped as
 * nullable in childSerializers and use the nullable element calls, so a button may carry either
 * one, both or neither. Decoding records bits 0x1 and 0x2 and passes them with the two values to
 * the constructor, and encoding writes both elements on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicResponsiveHeaderButtonSerializer : GeneratedSerializer<MusicResponsiveHeaderRenderer.Button> {
    /**
     * menuRenderer here is a Menu.MenuRenderer decoded directly, without the Menu wrapper that
     * MenuSerializer reads. Because MenuRenderer's topLevelButtons are Buttons again, the two
     * serializers refer to each other. PluginGeneratedSerialDescriptor fetches element serializers
     * through childSerializers on demand, not while this object is being initialised.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicResponsiveHeaderRenderer.Button", MusicResponsiveHeaderButtonSerializer, elementsCount = 2)
        .apply {
            addElement(name = "musicPlayButtonRenderer", isOptional = false)
            addElement(name = "menuRenderer", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MusicPlayButtonRendererSerializer.nullable, MenuRendererSerializer.nullable)

    override fun deserialize(decoder: Decoder): MusicResponsiveHeaderRenderer.Button {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        var local0: MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer? = null
        var local1: Menu.MenuRenderer? = null

        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = MusicPlayButtonRendererSerializer, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    // An input holding only menuRenderer yields seen0 = 0x2 with local0 still
                    // null.
                    local1 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = MenuRendererSerializer, previousValue = local1)
                    seen0 = seen0 or 0x2
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return MusicResponsiveHeaderRenderer.Button(seen = seen0, musicPlayButtonRenderer = local0, menuRenderer = local1)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveHeaderRenderer.Button) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as MusicResponsiveHeaderRenderer.Button
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = MusicPlayButtonRendererSerializer, value = value_.musicPlayButtonRenderer)
        // This write is not guarded by shouldEncodeElementDefault, so a null menuRenderer is still
        // passed to the encoder.
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = MenuRendererSerializer, value = value_.menuRenderer)
        output.endStructure(descriptor)
    }
}
