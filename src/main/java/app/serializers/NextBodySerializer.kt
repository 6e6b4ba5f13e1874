/*
 * Converts a NextBody request to and from its seven named elements: context first, then six
 * nullable fields. The descriptor fixes each element's name and index, and childSerializers gives
 * one serializer per index. deserialize and serialize both walk those same indexes, so all four
 * lists must keep one order. Decoding gathers fields in locals plus a mask of the elements seen,
 * then passes both to the NextBody constructor; encoding writes all seven every time, nulls
 * included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.serializers

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.ContextSerializer
import com.obdenix.innertube.models.body.NextBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [NextBody]. All seven elements are required; every one
 * except `context` may be null.
 */
@OptIn(InternalSerializationApi::class)
object NextBodySerializer : GeneratedSerializer<NextBody> {
    /**
     * Element indexes follow the addElement order below, so context is 0 and continuation is 6.
     * Every element is declared non-optional, which matches serialize writing all seven
     * unconditionally.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.body.NextBody",
            generatedSerializer = this,
            elementsCount = 7,
        ).apply {
            addElement("context", isOptional = false)
            addElement("videoId", isOptional = false)
            addElement("playlistId", isOptional = false)
            addElement("playlistSetVideoId", isOptional = false)
            addElement("index", isOptional = false)
            addElement("params", isOptional = false)
            addElement("continuation", isOptional = false)
        }

    /**
     * Position n must be the serializer for descriptor element n, because the descriptor built
     * with generatedSerializer = this takes its element descriptors from this array. Only context
     * uses a non-nullable serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Elements are read in whatever order the decoder reports them. An element that never arrives
     * stays null and keeps its bit clear. For example, input holding only context and videoId ends
     * with seenBits = 0x1 or 0x2 = 3.
     */
    override fun deserialize(decoder: Decoder): NextBody {
        val desc = descriptor
        val cursor = decoder.beginStructure(desc)
        var context: Context? = null
        var videoId: String? = null
        var playlistId: String? = null
        var playlistSetVideoId: String? = null
        var index: Int? = null
        var params: String? = null
        var continuation: String? = null
        // Bit n is set once element n has been read.
        var seenBits = 0
        var decoding = true

        while (decoding) {
            when (val idx = cursor.decodeElementIndex(desc)) {
                // The current value is passed as the previous value, so a repeated key is decoded
                // with the earlier result available. Setting the bit again leaves the mask
                // unchanged.
                0 -> { context = cursor.decodeSerializableElement(desc, 0, ContextSerializer, context); seenBits = seenBits or 0x1; }
                1 -> { videoId = cursor.decodeNullableSerializableElement(desc, 1, String.serializer(), videoId); seenBits = seenBits or 0x2; }
                2 -> { playlistId = cursor.decodeNullableSerializableElement(desc, 2, String.serializer(), playlistId); seenBits = seenBits or 0x4; }
                3 -> { playlistSetVideoId = cursor.decodeNullableSerializableElement(desc, 3, String.serializer(), playlistSetVideoId); seenBits = seenBits or 0x8; }
                4 -> { index = cursor.decodeNullableSerializableElement(desc, 4, Int.serializer(), index); seenBits = seenBits or 0x10; }
                5 -> { params = cursor.decodeNullableSerializableElement(desc, 5, String.serializer(), params); seenBits = seenBits or 0x20; }
                6 -> { continuation = cursor.decodeNullableSerializableElement(desc, 6, String.serializer(), continuation); seenBits = seenBits or 0x40; }
                // DECODE_DONE ends the loop; any other index outside 0..6 aborts decoding with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> decoding = false
                else -> throw UnknownFieldException(idx)
            }
        }

        // endStructure has to follow the loop so the decoder can close the structure before the
        // object is built.
        cursor.endStructure(desc)
        return NextBody(
            seenBits = seenBits,
            context = context,
            videoId = videoId,
            playlistId = playlistId,
            playlistSetVideoId = playlistSetVideoId,
            index = index,
            params = params,
            continuation = continuation,
        )
    }

    /**
     * Writes indexes 0 to 6 in order, using the same serializers as decoding. Null fields still go
     * through the nullable encode calls rather than being skipped.
     */
    override fun serialize(encoder: Encoder, value: NextBody) {
        val desc = descriptor
        val cursor = encoder.beginStructure(desc)
        cursor.encodeSerializableElement(desc, 0, ContextSerializer, value.context)
        cursor.encodeNullableSerializableElement(desc, 1, String.serializer(), value.videoId)
        cursor.encodeNullableSerializableElement(desc, 2, String.serializer(), value.playlistId)
        cursor.encodeNullableSerializableElement(desc, 3, String.serializer(), value.playlistSetVideoId)
        cursor.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.index)
        cursor.encodeNullableSerializableElement(desc, 5, String.serializer(), value.params)
        cursor.encodeNullableSerializableElement(desc, 6, String.serializer(), value.continuation)
        cursor.endStructure(desc)
    }
}
