/*
 * Converts MusicShelfRenderer to and from five elements: title, contents, continuations,
 * bottomEndpoint and moreContentButton. Every element is nullable in value, but none is optional
 * as a key. Decoding therefore fails unless all five bits of its seen mask are set, and encoding
 * writes all five, nulls included. The list serializers for contents and continuations are taken
 * from the model's lazySerializers array at indexes 1 and 2, both in childSerializers and in each
 * direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.Button
import com.obdenix.innertube.models.ButtonSerializer
import com.obdenix.innertube.models.Continuation
import com.obdenix.innertube.models.MusicResponsiveListItemRenderer
import com.obdenix.innertube.models.MusicShelfRenderer
import com.obdenix.innertube.models.NavigationEndpoint
import com.obdenix.innertube.models.Runs
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MusicShelfRendererSerializer : GeneratedSerializer<MusicShelfRenderer> {
    /**
     * Five entries in index order, each wrapped nullable; the descriptor reads them to describe
     * its elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable, MusicShelfRenderer.lazySerializers[1].value.nullable, MusicShelfRenderer.lazySerializers[2].value.nullable, NavigationEndpointSerializer.nullable, ButtonSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): MusicShelfRenderer = decoder.beginStructure(descriptor).run {
        var title: Runs? = null
        var contents: List<MusicResponsiveListItemRenderer?>? = null
        var continuations: List<Continuation>? = null
        var bottomEndpoint: NavigationEndpoint? = null
        var moreContentButton: Button? = null
        // Bit i marks element i as read; a complete object ends at 0b11111.
        var seen = 0

        while (true) {
            // DECODE_DONE stops the loop, and an index the descriptor lacks throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    title = decodeNullableSerializableElement(descriptor, 0, RunsSerializer, title)
                    seen = seen or 0b1
                }
                1 -> {
                    // Cast to the concrete list type so it can be held in contents, whose items
                    // may themselves be null.
                    contents = decodeNullableSerializableElement(descriptor, 1, MusicShelfRenderer.lazySerializers[1].value as KSerializer<List<MusicResponsiveListItemRenderer?>?>, contents)
                    seen = seen or 0b10
                }
                2 -> {
                    continuations = decodeNullableSerializableElement(descriptor, 2, MusicShelfRenderer.lazySerializers[2].value as KSerializer<List<Continuation>?>, continuations)
                    seen = seen or 0b100
                }
                3 -> {
                    // bottomEndpoint and moreContentButton use serializers named directly rather
                    // than taken from lazySerializers.
                    bottomEndpoint = decodeNullableSerializableElement(descriptor, 3, NavigationEndpointSerializer, bottomEndpoint)
                    seen = seen or 0b1000
                }
                4 -> {
                    moreContentButton = decodeNullableSerializableElement(descriptor, 4, ButtonSerializer, moreContentButton)
                    seen = seen or 0b10000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure before the check. For example, an object without continuations
        // leaves seen at 0b11011; masked with 0b11111 that is not equal, so decoding throws even
        // though a null continuations value would have been accepted.
        endStructure(descriptor)

        // Every element is required
        if ((seen and 0b11111) != 0b11111) throwMissingFieldException(seen, 0b11111, descriptor)

        // All five locals go in unchanged, since each constructor parameter accepts null.
        MusicShelfRenderer(
            title = title,
            contents = contents,
            continuations = continuations,
            bottomEndpoint = bottomEndpoint,
            moreContentButton = moreContentButton
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.MusicShelfRenderer",
        MusicShelfRendererSerializer,
        5
    ).apply {
        // All five elements are marked non-optional.
        addElement("title", false)
        addElement("contents", false)
        addElement("continuations", false)
        addElement("bottomEndpoint", false)
        addElement("moreContentButton", false)
    }

    override fun serialize(encoder: Encoder, value: MusicShelfRenderer) {
        encoder.beginStructure(descriptor).run {
            // Every element is written even when null, so the output always carries all five keys
            // and decodes back past the mask check.
            encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.title)
            encodeNullableSerializableElement(descriptor, 1, MusicShelfRenderer.lazySerializers[1].value, value.contents)
            encodeNullableSerializableElement(descriptor, 2, MusicShelfRenderer.lazySerializers[2].value, value.continuations)
            encodeNullableSerializableElement(descriptor, 3, NavigationEndpointSerializer, value.bottomEndpoint)
            encodeNullableSerializableElement(descriptor, 4, ButtonSerializer, value.moreContentButton)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
