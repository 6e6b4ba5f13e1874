/*
 * Converts MusicEditablePlaylistDetailHeaderRenderer, which has two required elements: header,
 * handled by MusicEditablePlaylistHeaderSerializer, and editHeader, handled by
 * MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer. Decoding accepts the element
 * indices in whatever order the decoder reports them. It stores each value in its own slot and
 * sets a bit per element. The constructor then receives the mask and both values. Encoding writes
 * both elements unconditionally, index 0 and then index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicEditablePlaylistDetailHeaderRendererSerializer : GeneratedSerializer<MusicEditablePlaylistDetailHeaderRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicEditablePlaylistDetailHeaderRenderer", this, 2).also {
            it.addElement("header", isOptional = false)
            it.addElement("editHeader", isOptional = false)
        }

    /**
     * Neither entry is wrapped in .nullable. For that reason, deserialize uses
     * decodeSerializableElement for both, rather than the nullable variant that the optional
     * elements in other files use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicEditablePlaylistHeaderSerializer,
        MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): MusicEditablePlaylistDetailHeaderRenderer {
        val serialDesc = descriptor
        // Each slot is typed Any? so it can keep its value across loop turns. Both slots stay null
        // until their key is read.
        var header: Any? = null
        var editHeader: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    header = compositeDecoder.decodeSerializableElement(
                        serialDesc,
                        0,
                        MusicEditablePlaylistHeaderSerializer,
                        header,
                    )
                    seenFields = seenFields or 0x1
                }

                1 -> {
                    editHeader = compositeDecoder.decodeSerializableElement(
                        serialDesc,
                        1,
                        MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer,
                        editHeader,
                    )
                    // Bits are header 0x1 and editHeader 0x2. Input holding only editHeader gives
                    // mask 2; input holding both gives 3. A repeated key sets the same bit again
                    // and leaves the mask unchanged.
                    seenFields = seenFields or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is reached only if the loop finishes. An exception from a child serializer
        // or from UnknownFieldException skips it.
        compositeDecoder.endStructure(serialDesc)
        // A null slot here only means that key never appeared. The casts to nullable types pass
        // that null on, and the constructor, given the mask, handles a missing required element.
        return MusicEditablePlaylistDetailHeaderRenderer(
            seenFields,
            header as MusicEditablePlaylistDetailHeaderRenderer.Header?,
            editHeader as MusicEditablePlaylistDetailHeaderRenderer.EditHeader?,
        )
    }

    override fun serialize(encoder: Encoder, value: MusicEditablePlaylistDetailHeaderRenderer) {
        val serialDesc = descriptor
        val header = value.header
        val editHeader = value.editHeader
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Both elements are required, so no shouldEncodeElementDefault check comes before either
        // write. They are written in index order.
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            MusicEditablePlaylistHeaderSerializer,
            header,
        )
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            1,
            MusicEditablePlaylistDetailHeaderRendererEditHeaderSerializer,
            editHeader,
        )
        compositeEncoder.endStructure(serialDesc)
    }
}
