/*
 * Converts MusicPlaylistEditHeaderRenderer to and from a one-element structure that holds
 * editTitle. Decoding requires the editTitle key to appear but lets its value be null. Encoding
 * always writes the key, null included, so output from one direction is accepted by the other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.MusicPlaylistEditHeaderRenderer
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
object MusicPlaylistEditHeaderRendererSerializer : GeneratedSerializer<MusicPlaylistEditHeaderRenderer> {
    /**
     * A single entry for index 0, wrapped nullable to match the decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): MusicPlaylistEditHeaderRenderer = decoder.beginStructure(descriptor).run {
        var editTitle: Runs? = null
        // Bit 0 is set once editTitle is read; it stays 0 for input such as an empty object, which
        // then fails the check.
        var seen = 0

        while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // An explicit null sets the bit just as a real value does.
                    editTitle = decodeNullableSerializableElement(descriptor, 0, RunsSerializer, editTitle)
                    seen = seen or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure before the required-field check runs.
        endStructure(descriptor)

        // Every element is required
        if ((seen and 0b1) != 0b1) throwMissingFieldException(seen, 0b1, descriptor)

        // editTitle is passed through unchanged, null allowed.
        MusicPlaylistEditHeaderRenderer(
            editTitle = editTitle
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.MusicPlaylistEditHeaderRenderer",
        MusicPlaylistEditHeaderRendererSerializer,
        1
    ).apply {
        // Marked not optional, so the key must be present even though its value may be null.
        addElement("editTitle", false)
    }

    override fun serialize(encoder: Encoder, value: MusicPlaylistEditHeaderRenderer) {
        encoder.beginStructure(descriptor).run {
            // Always writes the key, writing null when editTitle is null.
            encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.editTitle)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
