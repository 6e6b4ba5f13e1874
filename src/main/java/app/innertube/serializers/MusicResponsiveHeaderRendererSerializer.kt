/*
 * Converts MusicResponsiveHeaderRenderer to and from six elements: thumbnail, buttons, title,
 * subtitle, secondSubtitle and straplineTextOne. Decoding collects each element into a local and
 * sets one bit per index seen. Afterwards every key except subtitle must have appeared, though
 * only buttons and title must hold non-null values. Encoding writes the elements in index order
 * and drops subtitle when it is null and the format does not ask for defaults. This matches
 * subtitle being the only element the descriptor marks optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.Button
import com.obdenix.innertube.models.MusicResponsiveHeaderRenderer
import com.obdenix.innertube.models.Runs
import com.obdenix.innertube.models.ThumbnailRenderer
import com.obdenix.innertube.models.ThumbnailRendererSerializer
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
object MusicResponsiveHeaderRendererSerializer : GeneratedSerializer<MusicResponsiveHeaderRenderer> {
    /**
     * Entry 1 comes from the model's lazySerializers and, unlike most entries, is not wrapped
     * nullable; title at index 2 is the other non-null entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ThumbnailRendererSerializer.nullable, MusicResponsiveHeaderRenderer.lazySerializers[1].value, RunsSerializer, RunsSerializer.nullable, RunsSerializer.nullable, RunsSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): MusicResponsiveHeaderRenderer = decoder.beginStructure(descriptor).run {
        var thumbnail: ThumbnailRenderer? = null
        var buttons: List<Button>? = null
        var title: Runs? = null
        var subtitle: Runs? = null
        var secondSubtitle: Runs? = null
        var straplineTextOne: Runs? = null
        var seen = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // thumbnail is required as a key, yet its value may be null.
                    thumbnail = decodeNullableSerializableElement(descriptor, 0, ThumbnailRendererSerializer, thumbnail)
                    seen = seen or 0b1
                }
                1 -> {
                    // Reads buttons non-nullably, casting the lazySerializers entry to the list
                    // type.
                    buttons = decodeSerializableElement(descriptor, 1, MusicResponsiveHeaderRenderer.lazySerializers[1].value as KSerializer<List<Button>?>, buttons)
                    seen = seen or 0b10
                }
                2 -> {
                    title = decodeSerializableElement(descriptor, 2, RunsSerializer, title)
                    seen = seen or 0b100
                }
                3 -> {
                    subtitle = decodeNullableSerializableElement(descriptor, 3, RunsSerializer, subtitle)
                    seen = seen or 0b1000
                }
                4 -> {
                    secondSubtitle = decodeNullableSerializableElement(descriptor, 4, RunsSerializer, secondSubtitle)
                    seen = seen or 0b10000
                }
                5 -> {
                    straplineTextOne = decodeNullableSerializableElement(descriptor, 5, RunsSerializer, straplineTextOne)
                    seen = seen or 0b100000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure first. For example, input lacking only subtitle leaves seen at
        // 0b110111, which equals the mask, so decoding succeeds with subtitle null. Input lacking
        // straplineTextOne instead gives 0b011111, which masks to 0b010111, so decoding throws.
        endStructure(descriptor)

        // Every element except the optional "subtitle" is required
        if ((seen and 0b110111) != 0b110111) throwMissingFieldException(seen, 0b110111, descriptor)

        // buttons and title are asserted non-null because their bits passed the check and their
        // decode calls return non-null values.
        MusicResponsiveHeaderRenderer(
            thumbnail = thumbnail,
            buttons = buttons!!,
            title = title!!,
            subtitle = subtitle,
            secondSubtitle = secondSubtitle,
            straplineTextOne = straplineTextOne
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.MusicResponsiveHeaderRenderer",
        MusicResponsiveHeaderRendererSerializer,
        6
    ).apply {
        addElement("thumbnail", false)
        addElement("buttons", false)
        addElement("title", false)
        // The true flag here is what keeps subtitle's bit out of the mask.
        addElement("subtitle", true)
        addElement("secondSubtitle", false)
        addElement("straplineTextOne", false)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveHeaderRenderer) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, ThumbnailRendererSerializer, value.thumbnail)
            encodeSerializableElement(descriptor, 1, MusicResponsiveHeaderRenderer.lazySerializers[1].value, value.buttons)
            encodeSerializableElement(descriptor, 2, RunsSerializer, value.title)
            // Skips subtitle only when it is null and defaults are not requested; the output then
            // lacks the key, which decoding tolerates.
            if (shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) {
                encodeNullableSerializableElement(descriptor, 3, RunsSerializer, value.subtitle)
            }
            // These two are always written, null included, because decoding requires their keys.
            encodeNullableSerializableElement(descriptor, 4, RunsSerializer, value.secondSubtitle)
            encodeNullableSerializableElement(descriptor, 5, RunsSerializer, value.straplineTextOne)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
