/*
 * Converts a PlaylistDeleteBody to and from two required elements: a Context at index 0 and a
 * playlist id string at index 1. The descriptor, childSerializers and both methods share those
 * indexes, so their order must agree. playlistId uses the primitive string element calls rather
 * than the nullable element calls used for optional-looking fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.serializers

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.ContextSerializer
import com.obdenix.innertube.models.body.PlaylistDeleteBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlaylistDeleteBodySerializer : GeneratedSerializer<PlaylistDeleteBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.body.PlaylistDeleteBody",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement("context", isOptional = false)
            addElement("playlistId", isOptional = false)
        }

    /**
     * Index 1 uses the non-nullable String serializer, matching decodeStringElement and
     * encodeStringElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextSerializer,
        String.serializer(),
    )

    /**
     * Elements may arrive in either order. One that never arrives stays null with its bit clear,
     * so input holding only playlistId yields seenBits 0x2 and a null context.
     */
    override fun deserialize(decoder: Decoder): PlaylistDeleteBody {
        val desc = descriptor
        val cursor = decoder.beginStructure(desc)
        var context: Context? = null
        var playlistId: String? = null
        // Bit n is set once element n has been read.
        var seenBits = 0
        var decoding = true

        while (decoding) {
            when (val idx = cursor.decodeElementIndex(desc)) {
                // The existing context is passed as the previous value in case the key repeats.
                0 -> { context = cursor.decodeSerializableElement(desc, 0, ContextSerializer, context); seenBits = seenBits or 0x1 }
                1 -> { playlistId = cursor.decodeStringElement(desc, 1); seenBits = seenBits or 0x2 }
                // DECODE_DONE ends the loop; any index other than 0 or 1 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> decoding = false
                else -> throw UnknownFieldException(idx)
            }
        }

        // endStructure runs after the loop so the decoder can close the structure before
        // construction.
        cursor.endStructure(desc)
        return PlaylistDeleteBody(
            seenBits = seenBits,
            context = context,
            playlistId = playlistId,
        )
    }

    /**
     * Always writes both elements, context first, in descriptor index order.
     */
    override fun serialize(encoder: Encoder, value: PlaylistDeleteBody) {
        val desc = descriptor
        val cursor = encoder.beginStructure(desc)
        cursor.encodeSerializableElement(desc, 0, ContextSerializer, value.context)
        cursor.encodeStringElement(desc, 1, value.playlistId)
        cursor.endStructure(desc)
    }
}
