/*
 * Reads and writes BrowseResponse.Header.MusicVisualHeaderRenderer as a three-element structure: a
 * title made of Runs, a foregroundThumbnail that is not nullable, and a thumbnail that is
 * nullable. deserialize loops over the element indexes the decoder reports, keeps each decoded
 * value in a local and sets one bit per index. It then builds the model from the mask and the
 * three locals. serialize writes the same three elements in index order. Both thumbnail elements
 * use ThumbnailRendererSerializer, and only the third is handled as nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.Runs
import com.obdenix.innertube.models.ThumbnailRenderer
import com.obdenix.innertube.models.ThumbnailRendererSerializer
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
import app.innertube.serializers.RunsSerializer

/**
 * Generated serializer for BrowseResponse MusicVisualHeaderRenderer header data.
 */
object BrowseResponseHeaderMusicVisualHeaderRendererSerializer :
    GeneratedSerializer<BrowseResponse.Header.MusicVisualHeaderRenderer> {

    /**
     * The order of the addElement calls gives the indexes 0 to 2 that deserialize and serialize
     * use. Reordering them without updating both methods would assign values to the wrong fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.response.BrowseResponse.Header.MusicVisualHeaderRenderer",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        addElement("title", isOptional = false)
        addElement("foregroundThumbnail", isOptional = false)
        addElement("thumbnail", isOptional = false)
    }

    /**
     * One entry per descriptor element, in the same order. Only the thumbnail entry is nullable,
     * which matches the decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer,
        ThumbnailRendererSerializer,
        ThumbnailRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicVisualHeaderRenderer {
        val descriptor = descriptor
        var bitMask0 = 0
        var local0: Runs? = null
        var local1: ThumbnailRenderer? = null
        var local2: ThumbnailRenderer? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var doDecode = true
        // The loop runs until decodeElementIndex returns -1, meaning no elements remain. An index
        // outside 0 to 2 throws UnknownFieldException.
        while (doDecode) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // previousValue passes any value already read for this index. If a key appears
                    // twice, it is decoded again with the earlier result available to the
                    // deserializer.
                    local0 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = RunsSerializer,
                            previousValue = local0,
                        ) as Runs
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ThumbnailRendererSerializer,
                        previousValue = local1,
                    ) as ThumbnailRenderer
                    // The bits are 1, 2 and 4 for indexes 0, 1 and 2. Input with title and
                    // foregroundThumbnail but no thumbnail gives a mask of 1 or 2 = 3, and local2
                    // stays null.
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The nullable path reads an explicit null as null, so
                    // ThumbnailRendererSerializer is never called for it.
                    local2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = ThumbnailRendererSerializer,
                        previousValue = local2,
                    ) as ThumbnailRenderer?
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is passed together with the locals, so the constructor learns which of the
        // three elements the input contained.
        return BrowseResponse.Header.MusicVisualHeaderRenderer(bitMask0, local0, local1, local2)
    }

    override fun serialize(
        encoder: Encoder,
        value: BrowseResponse.Header.MusicVisualHeaderRenderer,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = RunsSerializer,
            value = value.title,
        )
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ThumbnailRendererSerializer,
            value = value.foregroundThumbnail,
        )
        // A null thumbnail is handed to the encoder as null, and the output format decides how it
        // appears.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = ThumbnailRendererSerializer,
            value = value.thumbnail,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The model has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
