/*
 * Converts a ChipCloudChipRenderer to and from a five-element structure whose indices 0 to 4 are
 * fixed by the descriptor. deserialize accepts keys in whatever order the decoder returns them and
 * keeps each value in a local variable. It also sets one mask bit per index read, then builds the
 * renderer from those variables and the mask once the decoder signals the end. serialize writes
 * the elements in index order. It skips the two optional ones when they hold their defaults,
 * unless the encoder asks for defaults, and always writes the other three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serializers.NavigationEndpointSerializer
import serializers.RunsSerializer

object ChipCloudChipRendererSerializer : GeneratedSerializer<ChipCloudChipRenderer> {
    /**
     * The order of the addElement calls fixes the indices that deserialize and serialize use, so
     * inserting or reordering a name shifts every index after it. Only isSelected and
     * onDeselectedCommand are marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer",
            ChipCloudChipRendererSerializer,
            5,
        ).also { descriptor ->
            descriptor.addElement("isSelected", true)
            descriptor.addElement("navigationEndpoint", false)
            descriptor.addElement("onDeselectedCommand", true)
            descriptor.addElement("text", false)
            descriptor.addElement("uniqueId", false)
        }

    /**
     * These entries must line up with the descriptor's indices. The nullable wrappers at indices
     * 2, 3 and 4 let those elements carry an explicit null, while isSelected at 0 and
     * navigationEndpoint at 1 have no such wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            NavigationEndpointSerializer,
            NavigationEndpointSerializer.nullable,
            RunsSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): ChipCloudChipRenderer {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var mask1 = 0
        // This stays false when the isSelected key is absent, which is the same value that
        // serialize leaves out.
        var isSelected = false
        var navigationEndpointSerializer: NavigationEndpoint? = null
        var navigationEndpointSerializer2: NavigationEndpoint? = null
        var runs: Runs? = null
        var string: String? = null
        var decodeSequentially = true

        while (true) {
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    // Each index sets bit 1 shl index in mask1, so index 0 sets 1 and index 4 sets
                    // 16.
                    isSelected = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    mask1 = mask1 or 1
                }

                1 -> {
                    // Index 1 is read through the non-null path. The current value is passed as
                    // previousValue, and if the key repeats, the later result is the one kept.
                    navigationEndpointSerializer = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        NavigationEndpointSerializer,
                        navigationEndpointSerializer,
                    ) as NavigationEndpoint?
                    mask1 = mask1 or 2
                }

                2 -> {
                    // Indices 2 to 4 go through the nullable path, so an explicit null in the
                    // input leaves the variable null but still sets its bit.
                    navigationEndpointSerializer2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        NavigationEndpointSerializer,
                        navigationEndpointSerializer2,
                    ) as NavigationEndpoint?
                    mask1 = mask1 or 4
                }

                3 -> {
                    runs = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        RunsSerializer,
                        runs,
                    ) as Runs?
                    mask1 = mask1 or 8
                }

                4 -> {
                    string = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        string,
                    ) as String?
                    mask1 = mask1 or 16
                }

                -1 -> decodeSequentially = false
                else -> throw UnknownFieldException(i)
            }
            if (!decodeSequentially) break
        }
        compositeDecoder.endStructure(descriptor)
        // For input holding only navigationEndpoint and text, mask1 ends as 2 or 8 = 10,
        // isSelected is false, and onDeselectedCommand and uniqueId are null. The mask is passed
        // on unchanged as value.
        return ChipCloudChipRenderer(
            value = mask1,
            isSelected = isSelected,
            navigationEndpoint = navigationEndpointSerializer,
            onDeselectedCommand = navigationEndpointSerializer2,
            text = runs,
            uniqueId = string,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ChipCloudChipRenderer,
    ) {
        val isSelected: Boolean = value.isSelected
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)
        // optional elements are written only when defaults are encoded or they differ from the default
        if (output.shouldEncodeElementDefault(serialDesc, 0) || isSelected) {
            // With defaults not encoded, a chip whose isSelected is false writes no isSelected
            // key, while true is always written.
            output.encodeBooleanElement(
                descriptor = serialDesc,
                index = 0,
                value = isSelected,
            )
        }
        val navigationEndpointSerializer = NavigationEndpointSerializer
        val navigationEndpoint: NavigationEndpoint = value.navigationEndpoint
        val navigationEndpoint2: NavigationEndpoint? = value.onDeselectedCommand
        // navigationEndpoint is non-null on the model and non-optional in the descriptor, so it is
        // written on every call.
        output.encodeSerializableElement<NavigationEndpoint>(
            descriptor = serialDesc,
            index = 1,
            serializer = navigationEndpointSerializer,
            value = navigationEndpoint,
        )
        // A null onDeselectedCommand is left out unless the encoder asks for defaults, in which
        // case an explicit null is written.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || navigationEndpoint2 != null) {
            output.encodeNullableSerializableElement<NavigationEndpoint>(
                descriptor = serialDesc,
                index = 2,
                serializer = navigationEndpointSerializer,
                value = navigationEndpoint2,
            )
        }
        // text and uniqueId have no default check, so they are written on every call, as explicit
        // nulls when unset.
        output.encodeNullableSerializableElement<Runs>(
            descriptor = serialDesc,
            index = 3,
            serializer = RunsSerializer,
            value = value.text,
        )
        output.encodeNullableSerializableElement<String>(
            descriptor = serialDesc,
            index = 4,
            serializer = StringSerializer,
            value = value.uniqueId,
        )
        output.endStructure(serialDesc)
    }
}
