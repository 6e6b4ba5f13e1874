/*
 * Converts a menu Item to and from a structure with three renderer slots, each of which may be
 * null. Every slot has its own serializer, and the one at index 1 is NativeLibraryInstaller, used
 * identically in both directions. deserialize accepts any subset of the three keys in any order,
 * keeps each value in a local variable, and marks each index read as a bit in a mask. It then
 * builds the Item from these. serialize writes all three slots in index order, whatever they hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.Menu.MenuRenderer.Item
import com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer
import com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer
import com.obdenix.innertube.models.Menu.MenuRenderer.Item.ToggleMenuServiceRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MenuRendererItemSerializer : GeneratedSerializer<Item> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.Menu.MenuRenderer.Item",
            MenuRendererItemSerializer,
            3,
        ).also { descriptor ->
            descriptor.addElement("menuNavigationItemRenderer", false)
            // All three slots are declared non-optional even though their values are nullable,
            // which is why serialize never skips one.
            descriptor.addElement("menuServiceItemRenderer", false)
            descriptor.addElement("toggleMenuServiceItemRenderer", false)
        }

    /**
     * The order here must match the descriptor's indices. Each entry is wrapped as nullable, so
     * the element descriptors admit null for every slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MenuNavigationItemRendererSerializer.nullable,
            NativeLibraryInstaller.nullable,
            ToggleMenuServiceRendererSerializer.nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): Item {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var menuNavigationItemRenderer: MenuNavigationItemRenderer? = null
        var decodeSequentially = true
        // one bit per element that was read
        var mask1 = 0
        // These are declared after the mask but start as null like the first slot, so any key
        // absent from the input reaches the constructor as null.
        var menuServiceItemRenderer: MenuServiceItemRenderer? = null
        var toggleMenuServiceRenderer: ToggleMenuServiceRenderer? = null

        while (true) {
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    menuNavigationItemRenderer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        MenuNavigationItemRendererSerializer,
                        menuNavigationItemRenderer,
                    ) as MenuNavigationItemRenderer?
                    mask1 = mask1 or 1
                }

                1 -> {
                    // NativeLibraryInstaller is the serializer for index 1 here and in serialize,
                    // so replacing it in one place requires the same change in the other.
                    menuServiceItemRenderer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        NativeLibraryInstaller,
                        menuServiceItemRenderer,
                    ) as MenuServiceItemRenderer?
                    mask1 = mask1 or 2
                }

                2 -> {
                    // Index 2 sets bit 4, and any index other than 0, 1, 2 or the end marker -1
                    // throws UnknownFieldException.
                    toggleMenuServiceRenderer =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ToggleMenuServiceRendererSerializer,
                            toggleMenuServiceRenderer,
                        ) as ToggleMenuServiceRenderer?
                    mask1 = mask1 or 4
                }

                -1 -> decodeSequentially = false
                else -> throw UnknownFieldException(i)
            }
            if (!decodeSequentially) break
        }
        compositeDecoder.endStructure(descriptor)
        // For input containing only toggleMenuServiceItemRenderer, mask1 is 4, and the navigation
        // and service renderers are null.
        return Item(
            value = mask1,
            navigationItemRenderer = menuNavigationItemRenderer,
            serviceItemRenderer = menuServiceItemRenderer,
            toggleServiceRenderer = toggleMenuServiceRenderer,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: Item,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Every slot is written through the nullable path without a default check, so an unset
        // renderer appears as an explicit null.
        output.encodeNullableSerializableElement(
            descriptor = serialDesc,
            index = 0,
            serializer = MenuNavigationItemRendererSerializer,
            value = value.navigationItemRenderer,
        )
        output.encodeNullableSerializableElement(
            descriptor = serialDesc,
            index = 1,
            serializer = NativeLibraryInstaller,
            value = value.serviceItemRenderer,
        )
        output.encodeNullableSerializableElement(
            descriptor = serialDesc,
            index = 2,
            serializer = ToggleMenuServiceRendererSerializer,
            value = value.toggleServiceRenderer,
        )
        output.endStructure(serialDesc)
    }
}
