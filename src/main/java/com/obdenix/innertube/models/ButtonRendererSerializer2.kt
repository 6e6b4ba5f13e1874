/*
 * Reads and writes a button renderer made of four elements: a runs text, two navigation endpoints
 * named navigationEndpoint and command, and an icon, each handled by its own serializer.
 * deserialize collects the elements in whatever order the decoder yields them and tracks which
 * ones appeared in a bitmask. It then hands the mask and the values to the constructor. serialize
 * writes all four on every call, and passes null through for the three nullable ones. The
 * descriptor, childSerializers, the when branches and the constructor arguments all follow the
 * index order text, navigationEndpoint, command, icon.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.IconSerializer
import app.innertube.serializers.NavigationEndpointSerializer
import app.innertube.serializers.RunsSerializer

@OptIn(InternalSerializationApi::class)
object ButtonRendererSerializer2 : GeneratedSerializer<Button.ButtonRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.Button.ButtonRenderer",
        generatedSerializer = this,
        elementsCount = 4,
    ).apply {
        // None of the four elements is marked optional, and serialize writes each of them on every
        // call.
        addElement("text", isOptional = false)
        addElement("navigationEndpoint", isOptional = false)
        addElement("command", isOptional = false)
        addElement("icon", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * The descriptor reads element descriptors from this array by index, so entry i must describe
     * element i. Only text is non-nullable here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        RunsSerializer,
        NavigationEndpointSerializer.nullable,
        NavigationEndpointSerializer.nullable,
        IconSerializer.nullable,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): Button.ButtonRenderer {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            // Every local starts at null, so an element missing from the input reaches the
            // constructor as null with its bit in seenFields left clear.
            var fieldText: Runs? = null
            var fieldNavigationEndpoint: NavigationEndpoint? = null
            var fieldCommand: NavigationEndpoint? = null
            var fieldIcon: Icon? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // The current text is passed as previousValue, so on a repeated key
                        // RunsSerializer's format receives the earlier runs value.
                        fieldText = decodeSerializableElement(
                            descriptor,
                            0,
                            RunsSerializer,
                            fieldText,
                        )
                        seenFields = seenFields or 1
                    }
                    // navigationEndpoint and command share NavigationEndpointSerializer, but their
                    // index, local and bit differ, so the two are never confused.
                    1 -> {
                        fieldNavigationEndpoint = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            NavigationEndpointSerializer,
                            fieldNavigationEndpoint,
                        )
                        // navigationEndpoint sets bit value 2 and command sets 4, so the mask
                        // tells apart which endpoint was present.
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        fieldCommand = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            NavigationEndpointSerializer,
                            fieldCommand,
                        )
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        fieldIcon = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            IconSerializer,
                            fieldIcon,
                        )
                        // Example: input with only text and icon gives seenFields = 1 or 8 = 9,
                        // leaving bits 2 and 4 clear for the absent endpoints.
                        seenFields = seenFields or 8
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // The mask comes first, and the values follow in descriptor index order.
            Button.ButtonRenderer(
                seenFields,
                fieldText,
                fieldNavigationEndpoint,
                fieldCommand,
                fieldIcon,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Button.ButtonRenderer) {
        val fieldText = value.text
        val fieldNavigationEndpoint = value.navigationEndpoint
        val fieldCommand = value.command
        val fieldIcon = value.icon
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Elements are encoded in index order no matter how they were read, and none is
            // skipped. A null endpoint or icon is handed to the format as null through
            // encodeNullableSerializableElement.
            encodeSerializableElement(
                descriptor,
                0,
                RunsSerializer,
                fieldText,
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                NavigationEndpointSerializer,
                fieldNavigationEndpoint,
            )
            encodeNullableSerializableElement(
                descriptor,
                2,
                NavigationEndpointSerializer,
                fieldCommand,
            )
            encodeNullableSerializableElement(
                descriptor,
                3,
                IconSerializer,
                fieldIcon,
            )
        }
    }
}
