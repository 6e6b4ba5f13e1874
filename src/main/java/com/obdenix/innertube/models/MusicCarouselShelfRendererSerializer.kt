/*
 * Reads and writes a MusicCarouselShelfRenderer as a four-element structure: a nullable header, a
 * list of contents, an itemSize string and a nullable numItemsPerColumn integer. The list
 * serializer is not built here. It is fetched lazily from position 1 of
 * MusicCarouselShelfRenderer.childSerializers, and childSerializers, deserialize and serialize all
 * read that same entry. deserialize fills locals as elements arrive, tracks them in a bit mask and
 * hands the mask and values to the constructor. serialize writes every element in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicCarouselShelfRendererSerializer : GeneratedSerializer<MusicCarouselShelfRenderer> {
    /**
     * All four elements are marked required. Their addElement order defines the indices 0 to 3
     * used in the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicCarouselShelfRenderer", this, 4).apply {
            addElement("header", false)
            addElement("contents", false)
            addElement("itemSize", false)
            addElement("numItemsPerColumn", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 of the shared array is used. Its .value yields the lazily created
        // serializer for contents.
        val serializers = MusicCarouselShelfRenderer.childSerializers

        return arrayOf(
            MusicCarouselShelfHeaderSerializer.nullable,
            serializers[1].value,
            String.serializer(),
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): MusicCarouselShelfRenderer {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = MusicCarouselShelfRenderer.childSerializers
        var decoding: Int
        // Locals start null, so an element absent from the input is passed to the constructor as
        // null with its bit left clear in seen.
        var header: MusicCarouselShelfRenderer.Header? = null
        var contents: List<MusicCarouselShelfRenderer.Content>? = null
        var itemSize: String? = null
        var numItemsPerColumn: Int? = null
        // bit mask of the elements read so far
        var seen: Int
        seen = 0
        decoding = 1
        while (decoding != 0) {
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = 0

                0 -> {
                    header = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        MusicCarouselShelfHeaderSerializer,
                        header
                    )
                    seen = seen or 1
                }

                1 -> {
                    // contents goes through the non-nullable decode path. The cast restores the
                    // list type because the shared serializer entry carries no concrete type.
                    contents = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1].value,
                        contents
                    ) as List<MusicCarouselShelfRenderer.Content>?
                    seen = seen or 2
                }

                2 -> {
                    // itemSize is read as a plain string with no previous value, so a repeated key
                    // simply overwrites it.
                    itemSize = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    numItemsPerColumn = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Int.serializer(),
                        numItemsPerColumn
                    )
                    // Example: input with header, contents and itemSize but no numItemsPerColumn
                    // ends with seen = 1 or 2 or 4 = 7. With all four elements it is 15.
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        return MusicCarouselShelfRenderer(
            seen,
            header,
            contents,
            itemSize,
            numItemsPerColumn
        )
    }

    override fun serialize(encoder: Encoder, value: MusicCarouselShelfRenderer) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = MusicCarouselShelfRenderer.childSerializers
        self.encodeNullableSerializableElement(
            descriptor,
            0,
            MusicCarouselShelfHeaderSerializer,
            value.header
        )
        // The shared entry is typed with a wildcard, so it is cast to KSerializer<Any?> to accept
        // value.contents.
        val contentsSerializer = serializers[1].value as KSerializer<Any?>
        self.encodeSerializableElement(descriptor, 1, contentsSerializer, value.contents)
        // itemSize and numItemsPerColumn are written without a default check, so an unset
        // numItemsPerColumn appears as an explicit null.
        self.encodeStringElement(descriptor, 2, value.itemSize)
        self.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.numItemsPerColumn)
        self.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
