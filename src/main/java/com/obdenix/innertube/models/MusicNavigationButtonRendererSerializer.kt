/*
 * Reads and writes a MusicNavigationButtonRenderer as four elements: buttonText, solid, iconStyle
 * and clickCommand at indexes 0 to 3. The text and the click command are non-null values handled
 * by RunsSerializer and NavigationEndpointSerializer. Solid and iconStyle are nullable and handled
 * by MusicNavigationSolidSerializer and IconStyleSerializer. Decoding accepts the keys in any
 * order and builds a four-bit presence mask, while encoding writes all four in index order. For
 * every element, the descriptor index, the childSerializers position, the when branch and the
 * encode call must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.NavigationEndpointSerializer
import app.innertube.serializers.RunsSerializer

object MusicNavigationButtonRendererSerializer : GeneratedSerializer<MusicNavigationButtonRenderer> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.MusicNavigationButtonRenderer",
        generatedSerializer = this,
        elementsCount = 4,
    )

    init {
        descriptor.addElement("buttonText", isOptional = false)
        descriptor.addElement("solid", isOptional = false)
        descriptor.addElement("iconStyle", isOptional = false)
        // All four are non-optional, and serialize writes each one on every call.
        descriptor.addElement("clickCommand", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position equals element index, and the nullable wrappers mark the two elements
        // whose values may be null.
        return arrayOf(RunsSerializer,
            MusicNavigationSolidSerializer.nullable,
            IconStyleSerializer.nullable,
            NavigationEndpointSerializer
        )
    }

    override fun deserialize(decoder: Decoder): MusicNavigationButtonRenderer {
        val decoder = decoder.beginStructure(descriptor)
        var field2: Runs? = null
        var field3: MusicNavigationButtonRenderer.Solid? = null
        var field4: MusicNavigationButtonRenderer.IconStyle? = null
        var field5: NavigationEndpoint? = null
        // Bits 0b1, 0b10, 0b100 and 0b1000 follow indexes 0 to 3. Input carrying only buttonText
        // and clickCommand gives 0b1001 = 9 and leaves solid and iconStyle null.
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Non-null decode for the button text, in contrast with the two nullable
                    // elements that follow.
                    field2 = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = RunsSerializer,
                        previousValue = field2,
                    )
                    bitField0 = bitField0 or 0b1
                }
                1 -> {
                    field3 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = MusicNavigationSolidSerializer,
                        previousValue = field3,
                    )
                    bitField0 = bitField0 or 0b10
                }
                2 -> {
                    // Nullable decode, so an explicit null icon style still sets bit 0b100.
                    field4 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = IconStyleSerializer,
                        previousValue = field4,
                    )
                    bitField0 = bitField0 or 0b100
                }
                3 -> {
                    // The click command is decoded on the non-null path, like the button text.
                    field5 = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = NavigationEndpointSerializer,
                        previousValue = field5,
                    )
                    bitField0 = bitField0 or 0b1000
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        // All four locals start as null and remain null for any key the input lacked. They are
        // passed to the constructor as they are, together with the mask.
        return MusicNavigationButtonRenderer(
            buttonText = field2,
            solid = field3,
            iconStyle = field4,
            clickCommand = field5,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: MusicNavigationButtonRenderer) {
        val encoder = encoder.beginStructure(descriptor)
        val field0 = value.buttonText
        val field1 = value.solid
        val field2 = value.iconStyle
        val field3 = value.clickCommand
        encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = RunsSerializer,
            value = field0,
        )
        // Solid and iconStyle go through the nullable call, so a null value reaches the format as
        // an explicit null instead of being skipped.
        encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = MusicNavigationSolidSerializer,
            value = field1,
        )
        encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = IconStyleSerializer,
            value = field2,
        )
        // Written last to keep index order; the format sees clickCommand after the three elements
        // before it.
        encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = NavigationEndpointSerializer,
            value = field3,
        )
        // Closes the structure only after all four elements have been written.
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
