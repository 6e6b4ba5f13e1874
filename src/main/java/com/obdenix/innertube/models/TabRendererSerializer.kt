/*
 * Converts a tab renderer made of a nullable title, nullable content and a nullable endpoint.
 * content goes through TabRendererContentSerializer from this package, and endpoint through
 * NavigationEndpointSerializer. deserialize collects the three values and a presence mask in one
 * pass over element indices, then builds the renderer. serialize writes all three in index order,
 * nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
object TabRendererSerializer : GeneratedSerializer<Tabs.Tab.TabRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Tabs.Tab.TabRenderer", this, 3).apply {
            // All three elements are registered as non-optional, so serialize writes each one even
            // when it is null.
            addElement("title", false)
            addElement("content", false)
            addElement("endpoint", false)
        }

    /**
     * Index order here must stay title, content, endpoint to match descriptor and both methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             String.serializer().nullable,
             TabRendererContentSerializer.nullable,
             NavigationEndpointSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): Tabs.Tab.TabRenderer {
        val input = decoder.beginStructure(descriptor)
        // Bits 0x1, 0x2 and 0x4 stand for title, content and endpoint; a tab with only a title and
        // an endpoint yields 0x5.
        var seenItems = 0
        var local0: String? = null
        var local1: Tabs.Tab.TabRenderer.Content? = null
        var local2: NavigationEndpoint? = null
        var i = 1
        while (i != 0) {
            // The loop ends only on -1; an index of 3 or more throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    // TabRendererContentSerializer opens and closes its own nested structure
                    // inside this one before the next index is read here.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, TabRendererContentSerializer, local1)
                    seenItems = seenItems or 0x2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, local2)
                    seenItems = seenItems or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Tabs.Tab.TabRenderer(
            seenItems,
            local0,
            local1,
            local2,
        )
    }

    override fun serialize(encoder: Encoder, value: Tabs.Tab.TabRenderer) {
        val output = encoder.beginStructure(descriptor)
        // A null title is written as an explicit null rather than omitted.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        output.encodeNullableSerializableElement(descriptor, 1, TabRendererContentSerializer, value.content)
        output.encodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, value.endpoint)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
