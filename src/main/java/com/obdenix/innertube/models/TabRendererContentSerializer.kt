/*
 * Converts tab content that holds two nullable renderers: a section list at index 0 and a music
 * queue at index 1. These go through SectionListRendererSerializer and
 * MusicQueueRendererSerializer. deserialize reads whichever of the two the input carries, marks
 * each in a bitmask and passes the mask and both values to the constructor. serialize always
 * writes both, using null for an absent one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TabRendererContentSerializer : GeneratedSerializer<Tabs.Tab.TabRenderer.Content> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Tabs.Tab.TabRenderer.Content", this, 2).apply {
            // Neither element is optional, yet both are nullable, so a tab holding only a section
            // list is still written with a musicQueueRenderer entry set to null.
            addElement("sectionListRenderer", false)
            addElement("musicQueueRenderer", false)
        }

    /**
     * The .nullable wrappers here describe the elements. The methods below pass the bare
     * serializers because the nullable element calls handle the null case themselves.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             SectionListRendererSerializer.nullable,
             MusicQueueRendererSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): Tabs.Tab.TabRenderer.Content {
        val input = decoder.beginStructure(descriptor)
        // Bit 0x1 marks sectionListRenderer and 0x2 marks musicQueueRenderer; input with only the
        // queue gives 0x2.
        var seenItems = 0
        var local0: SectionListRenderer? = null
        var local1: MusicQueueRenderer? = null
        var i = 1
        while (i != 0) {
            // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    // An explicit null value sets the bit too, so the mask records that the key
                    // was present, not that its value was non-null.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, local0)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, MusicQueueRendererSerializer, local1)
                    seenItems = seenItems or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Tabs.Tab.TabRenderer.Content(
            seenItems,
            local0,
            local1,
        )
    }

    override fun serialize(encoder: Encoder, value: Tabs.Tab.TabRenderer.Content) {
        val output = encoder.beginStructure(descriptor)
        // Both elements are written in index order with no default check, matching their
        // non-optional registration.
        output.encodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, value.sectionListRenderer)
        output.encodeNullableSerializableElement(descriptor, 1, MusicQueueRendererSerializer, value.musicQueueRenderer)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
