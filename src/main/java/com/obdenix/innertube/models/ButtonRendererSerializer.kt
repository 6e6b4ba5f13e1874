/*
 * Converts a button renderer, made of an icon and a navigation endpoint, to and from a
 * kotlinx.serialization format. deserialize opens a structure and reads elements by index until
 * the decoder reports the end. It records each element it saw in a bitmask, then passes the mask
 * and both values to the constructor. serialize writes the two elements in index order. Element
 * indices 0 and 1 in descriptor must match those used in childSerializers and in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.IconSerializer
import serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
object ButtonRendererSerializer : GeneratedSerializer<Menu.MenuRenderer.TopLevelButton.ButtonRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Menu.MenuRenderer.TopLevelButton.ButtonRenderer", this, 2).apply {
            // Both elements are registered with isOptional = false, which matches serialize
            // writing them unconditionally.
            addElement("icon", false)
            addElement("navigationEndpoint", false)
        }

    /**
     * Entries follow descriptor index order: icon first, then navigationEndpoint.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             IconSerializer,
             NavigationEndpointSerializer,
        )

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.TopLevelButton.ButtonRenderer {
        val input = decoder.beginStructure(descriptor)
        // Bit k is set when element k is read, 0x1 for icon and 0x2 for navigationEndpoint, so
        // input carrying both yields 0x3.
        var seenItems = 0
        var local0: Icon? = null
        var local1: NavigationEndpoint? = null
        var i = 1
        while (i != 0) {
            // -1 is the decoder's end-of-structure signal and clears i to stop the loop; any index
            // other than 0 or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    // The earlier local0 is passed as the previous value, so a repeated icon key
                    // is decoded against what was already read, and the result replaces it.
                    local0 = input.decodeSerializableElement(descriptor, 0, IconSerializer, local0)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, local1)
                    seenItems = seenItems or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask goes first, followed by the values in index order; an element missing from the
        // input arrives here as null.
        return Menu.MenuRenderer.TopLevelButton.ButtonRenderer(
            seenItems,
            local0,
            local1,
        )
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.TopLevelButton.ButtonRenderer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, IconSerializer, value.icon)
        output.encodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, value.navigationEndpoint)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
