/*
 * Converts MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer to and from a structure
 * with a single element, title, whose value is handled by RunsSerializer. serialize writes that
 * element between beginStructure and endStructure. deserialize reads elements until the decoder
 * returns -1, keeps the last title seen and sets bit 0x1 in a mask that goes to the constructor as
 * seen1. MusicCardShelfHeaderSerializer uses this object for its only element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.RunsSerializer

object MusicCardShelfHeaderBasicRendererSerializer :
    GeneratedSerializer<MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer",
            this,
            1,
        ).also {
            // Passing false marks title as not optional in the descriptor, so format code that
            // checks isElementOptional treats it as expected in the input.
            it.addElement("title", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer,
    ) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(
            serialDesc,
            0,
            RunsSerializer,
            value.title,
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer {
        val serialDesc: SerialDescriptor = descriptor
        var bitMask0: Int = 0

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Runs? = null

        var index: Int
        l0@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@l0
                0 -> {
                    local0 =
                        input.decodeSerializableElement(serialDesc, 0, RunsSerializer, local0)
                    // An input object without a title key leaves the mask at 0, and title is null
                    // when the constructor is called.
                    bitMask0 = bitMask0 or 0x1 // Position 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)

        return MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer(
            seen1 = bitMask0,
            title = local0,
        )
    }

    /**
     * Only the non-null RunsSerializer is listed, matching the encodeSerializableElement call that
     * writes title without a null wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
