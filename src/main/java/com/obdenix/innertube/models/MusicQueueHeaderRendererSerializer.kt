/*
 * Converts MusicQueueRenderer.Header.MusicQueueHeaderRenderer to and from a two-element structure,
 * with title at index 0 and subtitle at index 1. Both elements are decoded and encoded with
 * RunsSerializer wrapped as nullable, and the descriptor, childSerializers and the index branches
 * all share this order. Decoding fills two Runs locals and a bitmask, setting 0x1 for title and
 * 0x2 for subtitle, then passes them to the constructor by position. Both elements are marked not
 * optional, so encoding writes both even when they are null.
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
import app.innertube.serializers.RunsSerializer

object MusicQueueHeaderRendererSerializer : GeneratedSerializer<MusicQueueRenderer.Header.MusicQueueHeaderRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicQueueRenderer.Header.MusicQueueHeaderRenderer", MusicQueueHeaderRendererSerializer, elementsCount = 2)
        .apply {
            addElement(name = "title", isOptional = false)
            addElement(name = "subtitle", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RunsSerializer.nullable, RunsSerializer.nullable)

    override fun deserialize(decoder: Decoder): MusicQueueRenderer.Header.MusicQueueHeaderRenderer {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Bitmask of the elements found in the input
        var seen0 = 0
        // Each local starts as null. A missing key and an explicit null both leave it null, and
        // only the matching seen0 bit tells the two apart.
        var local0: Runs? = null
        var local1: Runs? = null

        while (loop) {
            // An input holding only subtitle yields seen0 = 0x2 and a null title.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = RunsSerializer, previousValue = local0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = RunsSerializer, previousValue = local1)
                    seen0 = seen0 or 0x2
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // The arguments are positional, so the order must stay seen0, title, subtitle. Swapping
        // local0 and local1 would still compile, because both are Runs?, but it would exchange the
        // two values.
        return MusicQueueRenderer.Header.MusicQueueHeaderRenderer(seen0, local0, local1)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: MusicQueueRenderer.Header.MusicQueueHeaderRenderer) {
        val output = encoder.beginStructure(descriptor)
        val value_ = value as MusicQueueRenderer.Header.MusicQueueHeaderRenderer
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = RunsSerializer, value = value_.title)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = RunsSerializer, value = value_.subtitle)
        output.endStructure(descriptor)
    }
}
