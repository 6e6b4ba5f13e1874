/*
 * Reads and writes a Menu.MenuRenderer with two list elements, items at index 0 and
 * topLevelButtons at index 1, whose serializers come from entries 0 and 1 of the model's
 * childSerializers. childSerializers wraps each in nullable, and both deserialize and serialize
 * use the nullable element calls, so either list may be null on both paths. Decoding sets bit 0x1
 * or 0x2 for each index it meets and passes the bitmask and both lists to the constructor. Both
 * elements are marked not optional, so serialize writes them on every call, nulls included.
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

object MenuRendererSerializer : GeneratedSerializer<Menu.MenuRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Menu.MenuRenderer", MenuRendererSerializer, elementsCount = 2)
        .apply {
            addElement(name = "items", isOptional = false)
            addElement(name = "topLevelButtons", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Menu.MenuRenderer.childSerializers[0].value.nullable, Menu.MenuRenderer.childSerializers[1].value.nullable)

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        var local0: List<Menu.MenuRenderer.Item?>? = null
        // topLevelButtons holds MusicResponsiveHeaderRenderer.Button values, and a Button in turn
        // holds a Menu.MenuRenderer. The two types can therefore nest inside each other as deep as
        // the input goes.
        var local1: List<MusicResponsiveHeaderRenderer.Button?>? = null

        while (loop) {
            // Keys may arrive in either order; input listing topLevelButtons before items still
            // ends with seen0 = 0x3.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = Menu.MenuRenderer.childSerializers[0].value, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = Menu.MenuRenderer.childSerializers[1].value, previousValue = local1)
                    seen0 = seen0 or 0x2
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return Menu.MenuRenderer(seen = seen0, items = local0, topLevelButtons = local1)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as Menu.MenuRenderer
        // There is no shouldEncodeElementDefault check here, so a null items is handed to the
        // encoder rather than skipped.
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = Menu.MenuRenderer.childSerializers[0].value, value = value_.items)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = Menu.MenuRenderer.childSerializers[1].value, value = value_.topLevelButtons)
        output.endStructure(descriptor)
    }
}
