/*
 * Wraps a single menuRenderer element into a Menu, with both decoding and encoding of that element
 * going through MenuRendererSerializer. The descriptor has one element at index 0,
 * childSerializers lists MenuRendererSerializer for it, and both directions call that same
 * serializer. Changes to the nested items or buttons therefore belong in MenuRendererSerializer,
 * not here. Decoding sets bit 0x1 of the bitmask when menuRenderer appears.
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

object MenuSerializer : GeneratedSerializer<Menu> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Menu", MenuSerializer, elementsCount = 1)
        .apply {
            addElement(name = "menuRenderer", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MenuRendererSerializer)

    override fun deserialize(decoder: Decoder): Menu {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // The non-nullable decode call below returns a MenuRenderer, so local0 is null only when
        // the input lacks menuRenderer. That case also leaves seen0 at 0.
        var local0: Menu.MenuRenderer? = null

        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = MenuRendererSerializer, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        return Menu(seen = seen0, menuRenderer = local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: Menu) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as Menu
        // Written unconditionally because the element is not optional. MenuRendererSerializer then
        // writes items and topLevelButtons inside it.
        output.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = MenuRendererSerializer, value = value_.menuRenderer)
        output.endStructure(descriptor)
    }
}
