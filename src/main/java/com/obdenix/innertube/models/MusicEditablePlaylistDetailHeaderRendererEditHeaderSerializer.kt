/*
 * Converts MusicEditablePlaylistDetailHeaderRenderer.EditHeader to and from any
 * kotlinx.serialization format. The type has one required element,
 * musicPlaylistEditHeaderRenderer, whose value may be null and is handled by
 * MusicPlaylistEditHeaderRendererSerializer. The descriptor names the element, and
 * childSerializers lists that element's serializer at the same index. deserialize and serialize
 * each walk the element between beginStructure and endStructure.
 * MusicEditablePlaylistDetailHeaderRendererSerializer calls this object for its editHeader
 * element.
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
import serializers.MusicPlaylistEditHeaderRendererSerializer

object MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer : GeneratedSerializer<MusicEditablePlaylistDetailHeaderRenderer.EditHeader> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.EditHeader", this, 1).also {
            // isOptional = false marks the key as required in the descriptor. serialize below
            // therefore writes it every time, even when the value is null.
            it.addElement("musicPlaylistEditHeaderRenderer", isOptional = false)
        }

    /**
     * The position in this array must match the element index. The descriptor is built with this
     * object so that it can read element descriptors from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicPlaylistEditHeaderRendererSerializer.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): MusicEditablePlaylistDetailHeaderRenderer.EditHeader {
        val serialDesc = descriptor
        var musicPlaylistEditHeaderRenderer: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            // decodeElementIndex returns -1 once no elements remain. Any index other than 0 means
            // the input and the descriptor disagree, and decoding stops with
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // The nullable serializer accepts an explicit null. The earlier value is
                    // passed back, so a repeated key is decoded again with the value the decoder
                    // already produced.
                    musicPlaylistEditHeaderRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        MusicPlaylistEditHeaderRendererSerializer.nullable,
                        musicPlaylistEditHeaderRenderer,
                    )
                    seenFields = seenFields or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask lets the constructor tell an absent key (mask 0) from a key that was present
        // but held null (mask 1).
        return MusicEditablePlaylistDetailHeaderRenderer.EditHeader(
            seenFields,
            musicPlaylistEditHeaderRenderer as MusicPlaylistEditHeaderRenderer?,
        )
    }

    override fun serialize(encoder: Encoder, value: MusicEditablePlaylistDetailHeaderRenderer.EditHeader) {
        val serialDesc = descriptor
        val musicPlaylistEditHeaderRenderer = value.musicPlaylistEditHeaderRenderer
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Unlike the optional elements in other files, there is no shouldEncodeElementDefault
        // check here. This required element is always written, as null when unset.
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            MusicPlaylistEditHeaderRendererSerializer.nullable,
            musicPlaylistEditHeaderRenderer,
        )
        compositeEncoder.endStructure(serialDesc)
    }
}
