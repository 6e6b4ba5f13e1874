/*
 * Converts MusicDetailHeaderRenderer to and from a six-element structure with
 * kotlinx.serialization. The descriptor names the elements and marks none of them optional.
 * childSerializers lists their serializers in the same index order, and deserialize and serialize
 * both walk those indexes. Decoding records each index it sees as a bit in a mask and rejects the
 * input unless all six bits are set. Only description may decode to null, and even its key still
 * has to be present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.Menu
import com.obdenix.innertube.models.MenuSerializer
import com.obdenix.innertube.models.MusicDetailHeaderRenderer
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
object MusicDetailHeaderRendererSerializer : GeneratedSerializer<MusicDetailHeaderRenderer> {
    /**
     * The order here must match the addElement calls below, because the descriptor reads these
     * serializers to describe each element; description is the only entry wrapped nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer, RunsSerializer, RunsSerializer, RunsSerializer.nullable, ThumbnailRendererSerializer, MenuSerializer
    )

    /**
     * Builds the renderer from keys that may arrive in any order, holding each element in a local
     * until the decoder reports the end.
     */
    override fun deserialize(decoder: Decoder): MusicDetailHeaderRenderer {
        return decoder.beginStructure(descriptor).run {
            var title: Runs? = null
            var subtitle: Runs? = null
            var secondSubtitle: Runs? = null
            var description: Runs? = null
            var thumbnail: ThumbnailRenderer? = null
            var menu: Menu? = null
            // Bit i is set when element i is decoded; for example, an input with only title,
            // thumbnail and menu leaves this at 0b110001.
            var input = 0

            while (true) {
                // DECODE_DONE ends the loop, and any index outside 0 to 5 throws
                // UnknownFieldException; a repeated key is decoded again and its bit is set again,
                // so duplicates never fail the mask check.
                when (val index = this.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        title = this.decodeSerializableElement(descriptor, 0, RunsSerializer, title)
                        input = input or 0b1
                    }
                    1 -> {
                        subtitle = decodeSerializableElement(descriptor, 1, RunsSerializer, subtitle)
                        input = input or 0b10
                    }
                    2 -> {
                        secondSubtitle = decodeSerializableElement(descriptor, 2, RunsSerializer, secondSubtitle)
                        input = input or 0b100
                    }
                    3 -> {
                        // Unlike the other elements this one accepts an explicit null, yet its bit
                        // is still required, so a missing key fails while a null value passes.
                        description = decodeNullableSerializableElement(descriptor, 3, RunsSerializer, description)
                        input = input or 0b1000
                    }
                    4 -> {
                        thumbnail = decodeSerializableElement(descriptor, 4, ThumbnailRendererSerializer, thumbnail)
                        input = input or 0b10000
                    }
                    5 -> {
                        menu = decodeSerializableElement(descriptor, 5, MenuSerializer, menu)
                        input = input or 0b100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Closes the structure opened by beginStructure before the presence check runs and the
            // result is built.
            endStructure(descriptor)

            // Every element is required
            if ((input and 0b111111) != 0b111111) throwMissingFieldException(input, 0b111111, descriptor)

            // The mask check above guarantees that each non-null-asserted local was assigned by
            // its decode call, so these assertions hold.
            MusicDetailHeaderRenderer(
                title = title!!,
                subtitle = subtitle!!,
                secondSubtitle = secondSubtitle!!,
                description = description,
                thumbnail = thumbnail!!,
                menu = menu!!
            )
        }
    }

    /**
     * Lists the six element names with isOptional false, so every key is expected; the count 6
     * must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.MusicDetailHeaderRenderer",
        MusicDetailHeaderRendererSerializer,
        6
    ).apply {
        addElement("title", false)
        addElement("subtitle", false)
        addElement("secondSubtitle", false)
        addElement("description", false)
        addElement("thumbnail", false)
        addElement("menu", false)
    }

    /**
     * Writes all six elements in index order without skipping any; a null description is written
     * as an explicit null, so decoding the output still sets bit 3 and passes the check.
     */
    override fun serialize(encoder: Encoder, value: MusicDetailHeaderRenderer) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, RunsSerializer, value.title)
            encodeSerializableElement(descriptor, 1, RunsSerializer, value.subtitle)
            encodeSerializableElement(descriptor, 2, RunsSerializer, value.secondSubtitle)
            encodeNullableSerializableElement(descriptor, 3, RunsSerializer, value.description)
            encodeSerializableElement(descriptor, 4, ThumbnailRendererSerializer, value.thumbnail)
            encodeSerializableElement(descriptor, 5, MenuSerializer, value.menu)
            endStructure(descriptor)
        }
    }

    /**
     * No type-parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
