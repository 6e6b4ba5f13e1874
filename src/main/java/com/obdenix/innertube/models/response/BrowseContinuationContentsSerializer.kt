/*
 * Converts BrowseResponse.ContinuationContents to and from a serialized form. It has four nullable
 * elements, and each uses the child serializer at the same index. deserialize fills one local per
 * element as keys arrive and passes the constructor a mask of the indices seen. serialize writes
 * all four elements in fixed index order. Three of the child serializers sit in the same package,
 * while element 3 is handled by MusicShelfRendererSerializer, so its value is a MusicShelfRenderer
 * even though the element is called musicShelfContinuation.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.MusicShelfRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.MusicShelfRendererSerializer

/**
 * Keeps no state between calls; each decode or encode runs entirely on the objects passed in.
 */
@OptIn(InternalSerializationApi::class)
object BrowseContinuationContentsSerializer : GeneratedSerializer<BrowseResponse.ContinuationContents> {
    /**
     * The four names define both the keys read and written and the indices 0 to 3 used by every
     * branch below. Marking them with false makes them required in the descriptor only; the decode
     * loop accepts any subset of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.BrowseResponse.ContinuationContents", this, 4).apply {
        addElement("sectionListContinuation", false)
        addElement("musicPlaylistShelfContinuation", false)
        addElement("gridContinuation", false)
        addElement("musicShelfContinuation", false)
    }

    /**
     * The order must match the addElement calls, because the descriptor takes its child
     * descriptors from this array by position. Each entry is wrapped with nullable, so a null
     * value is accepted for any element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SectionListContinuationSerializer.nullable,MusicPlaylistShelfContinuationSerializer.nullable,GridContinuationSerializer.nullable,MusicShelfRendererSerializer.nullable)
    }

    /**
     * Example: input with sectionListContinuation and musicShelfContinuation sets bits 0 and 3,
     * giving seen = 1 + 8 = 9. In that case musicPlaylistShelfContinuation and gridContinuation
     * stay null.
     */
    override fun deserialize(decoder: Decoder): BrowseResponse.ContinuationContents {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input
        var seen = 0
        // The locals begin as null and are overwritten only by their own branch.
        var sectionListContinuation: BrowseResponse.ContinuationContents.SectionListContinuation? = null
        var musicPlaylistShelfContinuation: BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation? = null
        var gridContinuation: BrowseResponse.ContinuationContents.GridContinuation? = null
        var musicShelfContinuation: MusicShelfRenderer? = null

        var index = 0
        var done = false

        while (!done) {
            // The decoder maps each key name to its descriptor index, or returns -1 once the
            // object has no more keys.
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    sectionListContinuation = composite.decodeNullableSerializableElement(descriptor, 0, SectionListContinuationSerializer, sectionListContinuation)
                    seen = seen or (1 shl index)
                }
                1 -> {
                    musicPlaylistShelfContinuation = composite.decodeNullableSerializableElement(descriptor, 1, MusicPlaylistShelfContinuationSerializer, musicPlaylistShelfContinuation)
                    seen = seen or (1 shl index)
                }
                2 -> {
                    gridContinuation = composite.decodeNullableSerializableElement(descriptor, 2, GridContinuationSerializer, gridContinuation)
                    seen = seen or (1 shl index)
                }
                3 -> {
                    // The previous value goes back to the decoder. If the key repeats, the later
                    // decode replaces this local and the mask bit is already set.
                    musicShelfContinuation = composite.decodeNullableSerializableElement(descriptor, 3, MusicShelfRendererSerializer, musicShelfContinuation)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure has to follow the last decodeElementIndex call, or the surrounding decoder
        // is left inside this object.
        composite.endStructure(descriptor)
        // The argument order here is the mask followed by indices 0 to 3. It has to match the
        // constructor's parameter order, since all four values are positional.
        return BrowseResponse.ContinuationContents(seen, sectionListContinuation, musicPlaylistShelfContinuation, gridContinuation, musicShelfContinuation)
    }

    /**
     * Output order is fixed at index 0 to 3 whatever order the input had. Null values are still
     * handed to the encoder.
     */
    override fun serialize(encoder: Encoder, value: BrowseResponse.ContinuationContents) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, SectionListContinuationSerializer, value.sectionListContinuation)
            encodeNullableSerializableElement(descriptor, 1, MusicPlaylistShelfContinuationSerializer, value.musicPlaylistShelfContinuation)
            encodeNullableSerializableElement(descriptor, 2, GridContinuationSerializer, value.gridContinuation)
            encodeNullableSerializableElement(descriptor, 3, MusicShelfRendererSerializer, value.musicShelfContinuation)
        }
    }

    /**
     * No type parameters exist on this class, so an empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
