/*
 * Converts a SearchBody to and from a Context and two nullable strings, query and params. Indexes
 * 0 to 2 come from the descriptor's addElement order and are reused by childSerializers,
 * deserialize and serialize, so any reordering must be applied to all four. Decoding records in
 * seenBits which elements appeared before calling the SearchBody constructor; encoding always
 * writes all three elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.serializers

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.ContextSerializer
import com.obdenix.innertube.models.body.SearchBody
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
object SearchBodySerializer : GeneratedSerializer<SearchBody> {
    /**
     * All three elements are non-optional, so serialize writes a null query or params as an
     * element instead of omitting it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.body.SearchBody",
            generatedSerializer = this,
            elementsCount = 3,
        ).apply {
            addElement("context", isOptional = false)
            addElement("query", isOptional = false)
            addElement("params", isOptional = false)
        }

    /**
     * Order must match the descriptor indexes: context, query, params.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * For input with context and params but no query, the loop sets 0x1 and 0x4, so seenBits is 5
     * and query stays null.
     */
    override fun deserialize(decoder: Decoder): SearchBody {
        val desc = descriptor
        val cursor = decoder.beginStructure(desc)
        var context: Context? = null
        var query: String? = null
        var params: String? = null
        // Bit n is set once element n has been read.
        var seenBits = 0
        var decoding = true

        while (decoding) {
            when (val idx = cursor.decodeElementIndex(desc)) {
                // The existing context is passed as the previous value in case the key repeats.
                0 -> { context = cursor.decodeSerializableElement(desc, 0, ContextSerializer, context); seenBits = seenBits or 0x1 }
                1 -> { query = cursor.decodeNullableSerializableElement(desc, 1, String.serializer(), query); seenBits = seenBits or 0x2 }
                2 -> { params = cursor.decodeNullableSerializableElement(desc, 2, String.serializer(), params); seenBits = seenBits or 0x4 }
                // DECODE_DONE stops the loop; any index outside 0..2 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> decoding = false
                else -> throw UnknownFieldException(idx)
            }
        }

        // endStructure must run after the loop so the decoder can close the structure.
        cursor.endStructure(desc)
        return SearchBody(
            seenBits = seenBits,
            context = context,
            query = query,
            params = params,
        )
    }

    /**
     * Writes context, query and params in index order; nulls go through the nullable encode calls.
     */
    override fun serialize(encoder: Encoder, value: SearchBody) {
        val desc = descriptor
        val cursor = encoder.beginStructure(desc)
        cursor.encodeSerializableElement(desc, 0, ContextSerializer, value.context)
        cursor.encodeNullableSerializableElement(desc, 1, String.serializer(), value.query)
        cursor.encodeNullableSerializableElement(desc, 2, String.serializer(), value.params)
        cursor.endStructure(desc)
    }
}
