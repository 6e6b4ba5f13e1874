/*
 * Converts BrowseResponse.Header.MusicThumbnailRenderer to and from a kotlinx.serialization
 * structure with two elements, musicThumbnailRenderer and thumbnails. The descriptor fixes their
 * names and indexes. deserialize reads whichever indexes the decoder reports and sets one bit per
 * index in a mask. serialize writes both elements in index order. Element 0 is read and written by
 * this same object, so the nested value has the same two-element shape; element 1 uses the
 * serializer stored at index 1 of the model's childSerializers table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.obdenix.innertube.models.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Generated serializer for BrowseResponse MusicThumbnailRenderer header data.
 */
object BrowseResponseHeaderMusicThumbnailRendererSerializer :
    GeneratedSerializer<BrowseResponse.Header.MusicThumbnailRenderer> {

    /**
     * Index 0 is musicThumbnailRenderer and index 1 is thumbnails. The when branches in
     * deserialize and the index arguments in serialize depend on this order, so all three must
     * change together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement("musicThumbnailRenderer", isOptional = false)
            addElement("thumbnails", isOptional = false)
        }

    /**
     * Entries follow the descriptor's element order, because the descriptor looks up each
     * element's serializer in this array by index. The thumbnails entry is wrapped in nullable
     * because that field may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        this,
        (BrowseResponse.Header.MusicThumbnailRenderer.childSerializers[1].value as KSerializer<Any>).nullable,
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicThumbnailRenderer {
        val descriptor = descriptor
        // Only entry 1 of the model's childSerializers table is read. Each use unwraps it with
        // value and casts it to KSerializer<Any>.
        val rSolver = BrowseResponse.Header.MusicThumbnailRenderer.childSerializers
        var bitMask0 = 0
        var local0: BrowseResponse.Header.MusicThumbnailRenderer? = null
        var local1: List<BrowseResponse.Header.MusicThumbnailRenderer.Thumbnail>? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var doDecode = true
        while (doDecode) {
            // decodeElementIndex returns -1 when no elements remain, which ends the loop. Any
            // index other than 0 or 1 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    local0 = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = this,
                        previousValue = local0,
                    ) as BrowseResponse.Header.MusicThumbnailRenderer
                    // Bit 1 marks index 0 and bit 2 marks index 1. Input that has only thumbnails
                    // ends with a mask of 2, and local0 is still null when the constructor is
                    // called.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = rSolver[1].value as KSerializer<Any>,
                        previousValue = local1,
                    ) as List<BrowseResponse.Header.MusicThumbnailRenderer.Thumbnail>?
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return BrowseResponse.Header.MusicThumbnailRenderer(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicThumbnailRenderer) {
        val descriptor = descriptor
        val rSolver = BrowseResponse.Header.MusicThumbnailRenderer.childSerializers
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = this,
            value = value.musicThumbnailRenderer,
        )
        // A null thumbnails list is passed on as null, and the encoder decides how that element is
        // written.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = rSolver[1].value as KSerializer<Any>,
            value = value.thumbnails,
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
