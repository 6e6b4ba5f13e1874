/*
 * Reads and writes one flex column renderer of a responsive music list item. Its single element,
 * "text", is a nullable runs value handled by RunsSerializer. deserialize accepts only index 0 or
 * the end marker, keeps the runs and a one-bit presence mask, and passes both to the constructor.
 * serialize writes the text element on every call, null included.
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
import app.innertube.serializers.RunsSerializer

@OptIn(InternalSerializationApi::class)
object MusicResponsiveListItemFlexColumnRendererSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // The element is not marked optional, and serialize always emits it even when the value is
        // null.
        addElement("text", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * The descriptor takes element 0's descriptor from this array, so it is the nullable form to
     * match the nullable decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(RunsSerializer.nullable).toTypedArray()

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            var fieldText: Runs? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // Passing fieldText as previousValue lets a repeated "text" key hand the
                        // earlier runs value to the format.
                        fieldText = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            RunsSerializer,
                            fieldText,
                        )
                        // Bit 0 separates a "text" read as null from a missing one; in both cases
                        // fieldText is null.
                        seenFields = seenFields or 1
                    }
                    // Any index other than 0 or this marker throws UnknownFieldException with that
                    // index.
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // seenFields is 1 when text appeared and 0 when the structure was empty.
            MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer(
                seenFields,
                fieldText,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer) {
        val fieldText = value.text
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // A null text is still passed to the encoder, not skipped, because no
            // shouldEncodeElementDefault check guards this call.
            encodeNullableSerializableElement(
                descriptor,
                0,
                RunsSerializer,
                fieldText,
            )
        }
    }
}
