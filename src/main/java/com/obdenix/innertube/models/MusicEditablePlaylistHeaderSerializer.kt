/*
 * Reads and writes MusicEditablePlaylistDetailHeaderRenderer.Header, a structure holding two
 * nullable header variants, each delegated to its own serializer: musicDetailHeaderRenderer at
 * index 0 and musicResponsiveHeaderRenderer at index 1. Input may carry neither, one or both of
 * them, and each one read sets its own bit in the mask passed as seen0. Encoding always writes
 * both keys in index order and passes null for a variant that is absent.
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
import app.innertube.serializers.MusicDetailHeaderRendererSerializer
import app.innertube.serializers.MusicResponsiveHeaderRendererSerializer

object MusicEditablePlaylistHeaderSerializer : GeneratedSerializer<MusicEditablePlaylistDetailHeaderRenderer.Header> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.Header",
        generatedSerializer = this,
        elementsCount = 2,
    )

    init {
        descriptor.addElement("musicDetailHeaderRenderer", isOptional = false)
        // Both are marked non-optional even though their values may be null, and serialize matches
        // that by emitting them without a default check.
        descriptor.addElement("musicResponsiveHeaderRenderer", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MusicDetailHeaderRendererSerializer.nullable,
            MusicResponsiveHeaderRendererSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MusicEditablePlaylistDetailHeaderRenderer.Header {
        val decoder = decoder.beginStructure(descriptor)
        var field2: MusicDetailHeaderRenderer? = null
        var field3: MusicResponsiveHeaderRenderer? = null
        // Bit 0b1 stands for the detail header and 0b10 for the responsive header. Input holding
        // just the responsive header gives seen0 = 2 and a null detail header.
        var bitField0 = 0
        loop@ while (true) {
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Nullable decode, so an explicit null is stored as null and still counts as
                    // seen.
                    field2 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = MusicDetailHeaderRendererSerializer,
                        previousValue = field2,
                    )
                    bitField0 = bitField0 or 0b1
                }
                1 -> {
                    field3 = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = MusicResponsiveHeaderRendererSerializer,
                        previousValue = field3,
                    )
                    bitField0 = bitField0 or 0b10
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        // Locals for keys the input lacked stay null and are passed on as they are, alongside the
        // mask.
        return MusicEditablePlaylistDetailHeaderRenderer.Header(
            musicDetailHeaderRenderer = field2,
            musicResponsiveHeaderRenderer = field3,
            seen0 = bitField0,
        )
    }

    override fun serialize(encoder: Encoder, value: MusicEditablePlaylistDetailHeaderRenderer.Header) {
        val encoder = encoder.beginStructure(descriptor)
        // Values are read straight from the header without being copied to locals first. An absent
        // variant is passed as null, leaving the format to write it, for example as a JSON null
        // under default settings.
        encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = MusicDetailHeaderRendererSerializer,
            value = value.musicDetailHeaderRenderer,
        )
        encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = MusicResponsiveHeaderRendererSerializer,
            value = value.musicResponsiveHeaderRenderer,
        )
        // Closes the structure after both elements, so the output always holds exactly these two
        // keys.
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
