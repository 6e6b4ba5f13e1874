/*
 * Converts an EllavanGenreFacetResponse to and from any kotlinx.serialization format, one element
 * at a time. The descriptor fixes five named elements and their indices. childSerializers,
 * deserialize and serialize all use those same indices, so a change to one must be made in all
 * four places. Decoding gathers elements in whatever order the input gives them, storing them in
 * locals and a bit mask. Encoding writes an element only when the format asks for defaults or when
 * the value differs from its default. The genre element goes through GenreHeaderSerializer, and
 * the items list goes through entry 2 of the response class's own serializers table.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Written like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.genre

import com.talvito.ellavan.search.EllavanGenreFacetResponse
import com.talvito.ellavan.search.EllavanGenreHeader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for EllavanGenreFacetResponse. Every element is optional, so an empty object decodes to
 * a value with all defaults.
 */
object GenreFacetResponseSerializer : GeneratedSerializer<EllavanGenreFacetResponse> {

    /**
     * Each addElement position is the index that the other methods use, and elementsCount must
     * equal the five calls below. The true flag marks every element optional, so any subset may be
     * missing from the input.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvito.ellavan.search.EllavanGenreFacetResponse", 
        generatedSerializer = this,
        elementsCount = 5
    ).apply {
        addElement("genre", true)
        addElement("facet", true)
        addElement("items", true)
        addElement("offset", true)
        addElement("nextOffset", true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 2 of this table is read, and it supplies the items list serializer.
        val _typeParamSerializers = EllavanGenreFacetResponse.serializers
        return arrayOf<KSerializer<*>>(
            /* [0] */ GenreHeaderSerializer,
            /* [1] */ StringSerializer,
            /* [2] */ _typeParamSerializers[2].value,
            /* [3] */ IntSerializer,
            /* [4] */ IntSerializer.nullable
        )
    }

    public override fun deserialize(cursor: Decoder): EllavanGenreFacetResponse {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = cursor.beginStructure(descriptor)
        val _typeParamSerializers = EllavanGenreFacetResponse.serializers
        // Bit n is set when element n is read. For example, input holding only facet and offset
        // gives 2 or 8 = 10. The mask, not the null or zero locals, records which elements were
        // present.
        var _bitMask0: Int = 0
        var _local0: EllavanGenreHeader? = null
        var _local1: String? = null
        var _local2: List<*>? = null
        var _local3: Int = 0
        var _local4: Int? = null
        var _input_flag: Boolean = true
        var _index: Int = 0

        while (_input_flag) {
            // The format decides the order, so elements may arrive in any order. -1 ends the loop,
            // and any index other than 0 to 4 throws UnknownFieldException.
            _index = composite.decodeElementIndex(descriptor)
            when (_index) {
                -1 -> { _input_flag = false }
                0 -> {
                    // The value read so far is passed back, so a repeated genre key reaches the
                    // decoder along with it. Repeated primitive keys simply overwrite the earlier
                    // value.
                    _local0 = composite.decodeSerializableElement(descriptor, 0, GenreHeaderSerializer, _local0) as EllavanGenreHeader
                    _bitMask0 = _bitMask0 or 1
                }
                1 -> {
                    _local1 = composite.decodeStringElement(descriptor, 1)
                    _bitMask0 = _bitMask0 or 2
                }
                2 -> {
                    _local2 = composite.decodeSerializableElement(descriptor, 2, _typeParamSerializers[2].value, _local2) as List<*>
                    _bitMask0 = _bitMask0 or 4
                }
                3 -> {
                    _local3 = composite.decodeIntElement(descriptor, 3)
                    _bitMask0 = _bitMask0 or 8
                }
                4 -> {
                    // An explicit null in the input sets bit 16, while an absent nextOffset leaves
                    // that bit clear.
                    _local4 = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, _local4) as Int?
                    _bitMask0 = _bitMask0 or 16
                }
                else -> throw UnknownFieldException(_index)
            }
        }
        composite.endStructure(descriptor)
        return EllavanGenreFacetResponse(_bitMask0, _local0, _local1, _local2, _local3, _local4)
    }

    public override fun serialize(editor: Encoder, `value`: EllavanGenreFacetResponse) {
        val descriptor: SerialDescriptor = descriptor
        // Elements are written in index order. For example, a response with offset 0 and
        // nextOffset null writes neither of them unless the format encodes defaults.
        val connection: CompositeEncoder = editor.beginStructure(descriptor)
        val _typeParamSerializers = EllavanGenreFacetResponse.serializers
        // A fresh EllavanGenreHeader() is built for each comparison, so the header's default is
        // whatever its constructor yields with no arguments.
        if (connection.shouldEncodeElementDefault(descriptor, 0) || value.genre != EllavanGenreHeader()) {
            connection.encodeSerializableElement(descriptor, 0, GenreHeaderSerializer, value.genre)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 1) || value.facet != "") {
            connection.encodeStringElement(descriptor, 1, value.facet)
        }
        // List equality compares elements, so any empty list counts as the default whatever its
        // class, and a nonempty list is always written.
        if (connection.shouldEncodeElementDefault(descriptor, 2) || value.items != emptyList<Any?>()) {
            connection.encodeSerializableElement(descriptor, 2, _typeParamSerializers[2].value, value.items)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 3) || value.offset != 0) {
            connection.encodeIntElement(descriptor, 3, value.offset)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 4) || value.nextOffset != null) {
            connection.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.nextOffset)
        }
        connection.endStructure(descriptor)
    }

    /**
     * Empty because this type takes no type parameters.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> { return EMPTY_SERIALIZER_ARRAY }
}
