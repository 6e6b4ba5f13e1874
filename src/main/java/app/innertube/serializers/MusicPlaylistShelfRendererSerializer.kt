/*
 * Converts MusicPlaylistShelfRenderer to and from a four-element structure: playlistId, contents,
 * collapsedItemCount and continuations. The serializers for the two list elements come from the
 * model's lazySerializers array at the matching index, read through value in childSerializers,
 * deserialize and serialize alike. Decoding tracks the indexes it sees in a bit mask and requires
 * the first three. continuations is optional in both directions: it may be absent on input, and on
 * output it is skipped when null unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.Continuation
import com.obdenix.innertube.models.MusicPlaylistShelfRenderer
import com.obdenix.innertube.models.MusicResponsiveListItemRenderer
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MusicPlaylistShelfRendererSerializer : GeneratedSerializer<MusicPlaylistShelfRenderer> {
    /**
     * Entries follow the element indexes. Entries 1 and 3 are the model's own list serializers
     * wrapped nullable, and collapsedItemCount is the only plain non-null Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, MusicPlaylistShelfRenderer.lazySerializers[1].value.nullable, Int.serializer(), MusicPlaylistShelfRenderer.lazySerializers[3].value.nullable
    )

    override fun deserialize(decoder: Decoder): MusicPlaylistShelfRenderer = decoder.beginStructure(descriptor).run {
        var playlistId: String? = null
        var contents: List<MusicResponsiveListItemRenderer?>? = null
        // Starts at 0, but bit 2 is required, so this starting value never reaches the constructor
        // without a decoded count.
        var collapsedItemCount = 0
        var continuations: List<Continuation>? = null
        var seen = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    playlistId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), playlistId)
                    seen = seen or 0b1
                }
                1 -> {
                    // The lazySerializers entry is cast to the concrete list type so the result
                    // can be stored in contents.
                    contents = decodeNullableSerializableElement(descriptor, 1, MusicPlaylistShelfRenderer.lazySerializers[1].value as KSerializer<List<MusicResponsiveListItemRenderer?>?>, contents)
                    seen = seen or 0b10
                }
                2 -> {
                    // Read as a primitive Int with no previous value, so a repeated key simply
                    // replaces the count.
                    collapsedItemCount = decodeIntElement(descriptor, 2)
                    seen = seen or 0b100
                }
                3 -> {
                    continuations = decodeNullableSerializableElement(descriptor, 3, MusicPlaylistShelfRenderer.lazySerializers[3].value as KSerializer<List<Continuation>?>, continuations)
                    seen = seen or 0b1000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure first. For example, input with only playlistId, contents and
        // collapsedItemCount leaves seen at 0b111; masked with 0b111 that equals the mask, so the
        // check passes.
        endStructure(descriptor)

        // Every element except the optional "continuations" is required
        if ((seen and 0b111) != 0b111) throwMissingFieldException(seen, 0b111, descriptor)

        // continuations stays null when its key never appeared.
        MusicPlaylistShelfRenderer(
            playlistId = playlistId,
            contents = contents,
            collapsedItemCount = collapsedItemCount,
            continuations = continuations
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.MusicPlaylistShelfRenderer",
        MusicPlaylistShelfRendererSerializer,
        4
    ).apply {
        addElement("playlistId", false)
        addElement("contents", false)
        addElement("collapsedItemCount", false)
        // isOptional true is what lets the mask above leave out bit 3.
        addElement("continuations", true)
    }

    override fun serialize(encoder: Encoder, value: MusicPlaylistShelfRenderer) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.playlistId)
            encodeNullableSerializableElement(descriptor, 1, MusicPlaylistShelfRenderer.lazySerializers[1].value, value.contents)
            encodeIntElement(descriptor, 2, value.collapsedItemCount)
            // When defaults are not requested, a null continuations is left out entirely; decoding
            // that output leaves bit 3 clear, which the mask ignores, so the value comes back
            // null.
            if (shouldEncodeElementDefault(descriptor, 3) || value.continuations != null) {
                encodeNullableSerializableElement(descriptor, 3, MusicPlaylistShelfRenderer.lazySerializers[3].value, value.continuations)
            }
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
