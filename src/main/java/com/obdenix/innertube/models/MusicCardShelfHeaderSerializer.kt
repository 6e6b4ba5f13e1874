/*
 * Converts MusicCardShelfRenderer.Header to and from a one-element structure whose element,
 * musicCardShelfHeaderBasicRenderer, is handed to MusicCardShelfHeaderBasicRendererSerializer. The
 * written form is thus an object holding another object that holds title. serialize opens the
 * structure, writes that element and closes it. deserialize loops on decodeElementIndex until -1,
 * keeps the last decoded value and sets bit 0x1 in a mask passed to the constructor as seen1. The
 * name given to addElement is the key the format reads and writes, so renaming the Kotlin property
 * alone does not change it.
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

object MusicCardShelfHeaderSerializer : GeneratedSerializer<MusicCardShelfRenderer.Header> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.MusicCardShelfRenderer.Header",
            this,
            1,
        ).also {
            it.addElement("musicCardShelfHeaderBasicRenderer", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: MusicCardShelfRenderer.Header,
    ) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(
            serialDesc,
            0,
            MusicCardShelfHeaderBasicRendererSerializer,
            value.musicCardShelfHeaderBasicRenderer,
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Header {
        val serialDesc: SerialDescriptor = descriptor
        var bitMask0: Int = 0

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer? = null

        var index: Int
        // Any index other than 0 or -1 reaches the else branch and raises UnknownFieldException.
        // Whether an unknown JSON key gets this far depends on the decoder's own settings.
        l0@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@l0
                0 -> {
                    local0 =
                        input.decodeSerializableElement(
                            serialDesc,
                            0,
                            MusicCardShelfHeaderBasicRendererSerializer,
                            local0,
                        )
                    bitMask0 = bitMask0 or 0x1 // Position 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must follow the loop so the decoder can finish the object before the result
        // is built.
        input.endStructure(serialDesc)

        return MusicCardShelfRenderer.Header(
            seen1 = bitMask0,
            musicCardShelfHeaderBasicRenderer = local0,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MusicCardShelfHeaderBasicRendererSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
