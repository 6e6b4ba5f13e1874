/*
 * Converts a SubscribeBody to and from a list of channel ids, a Context and an optional params
 * string. The list serializer is not built here; it is read from SubscribeBody.childSerializers at
 * index 0, so the descriptor, decoding and encoding all share it. Decoding collects the three
 * fields plus a seen-element mask and passes them to the SubscribeBody constructor by name.
 * Encoding writes channelIds and context every time, and params only when the encoder asks for
 * defaults or the value is non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.serializers

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.ContextSerializer
import com.obdenix.innertube.models.body.SubscribeBody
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

@OptIn(InternalSerializationApi::class)
object SubscribeBodySerializer : GeneratedSerializer<SubscribeBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.body.SubscribeBody",
            generatedSerializer = this,
            elementsCount = 3,
        ).apply {
            // Here channelIds is index 0 and context is index 1, the reverse of the other body
            // serializers. params alone is declared optional.
            addElement("channelIds", isOptional = false)
            addElement("context", isOptional = false)
            addElement("params", isOptional = true)
        }

    /**
     * Entry 0 must be the same serializer that deserialize and serialize read through
     * SubscribeBody.childSerializers[0].value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SubscribeBody.childSerializers[0].value,
        ContextSerializer,
        String.serializer().nullable,
    )

    /**
     * The suppression covers the cast of the channelIds result to List<String>?, which the
     * compiler cannot verify.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscribeBody {
        val desc = descriptor
        val cursor = decoder.beginStructure(desc)
        val serializers = SubscribeBody.childSerializers
        var channelIds: List<String>? = null
        var context: Context? = null
        var params: String? = null
        // Bit n is set once element n has been read.
        var seenBits = 0
        var decoding = true

        while (decoding) {
            when (val idx = cursor.decodeElementIndex(desc)) {
                // The earlier list is passed as the previous value, so a repeated key decodes with
                // it available.
                0 -> { channelIds = cursor.decodeSerializableElement(desc, 0, serializers[0].value, channelIds) as List<String>?; seenBits = seenBits or 0x1 }
                1 -> { context = cursor.decodeSerializableElement(desc, 1, ContextSerializer, context); seenBits = seenBits or 0x2 }
                2 -> { params = cursor.decodeNullableSerializableElement(desc, 2, String.serializer(), params); seenBits = seenBits or 0x4 }
                // DECODE_DONE stops the loop; any index outside 0..2 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> decoding = false
                else -> throw UnknownFieldException(idx)
            }
        }

        // The constructor takes named arguments, so its argument order need not match the element
        // indexes.
        cursor.endStructure(desc)
        return SubscribeBody(
            seenBits = seenBits,
            context = context,
            params = params,
            channelIds = channelIds,
        )
    }

    override fun serialize(encoder: Encoder, value: SubscribeBody) {
        val desc = descriptor
        val cursor = encoder.beginStructure(desc)
        cursor.encodeSerializableElement(desc, 0, SubscribeBody.childSerializers[0].value, value.channelIds)
        cursor.encodeSerializableElement(desc, 1, ContextSerializer, value.context)
        // params is optional: written when defaults are encoded or when it is set
        if (cursor.shouldEncodeElementDefault(desc, 2) || value.params != null) {
            // With defaults off, params = null leaves the element out, while params = "x" writes
            // it. With defaults on, a null is written too.
            cursor.encodeNullableSerializableElement(desc, 2, String.serializer(), value.params)
        }
        cursor.endStructure(desc)
    }
}
