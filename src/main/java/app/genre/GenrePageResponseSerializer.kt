/*
 * Converts an EllavanGenrePageResponse to and from any kotlinx.serialization format. The genre
 * header is delegated to GenreHeaderSerializer. The artists, albums, singles, songs and videos
 * lists use entries 1 to 5 of the response class's serializers table, and the two offsets use
 * IntSerializer. The descriptor's eight indices tie together childSerializers, deserialize,
 * serialize and the constructor call, and must stay in step across all of them. Decoding builds a
 * bit mask of the elements it saw. Encoding omits every element still equal to its default unless
 * the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Written like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.genre

import com.talvito.ellavan.search.EllavanGenreHeader
import com.talvito.ellavan.search.EllavanGenrePageResponse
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

/**
 * Serializer for EllavanGenrePageResponse. It holds a header, five lists, the current offset and a
 * nullable next offset.
 */
object GenrePageResponseSerializer : GeneratedSerializer<EllavanGenrePageResponse> {

    /**
     * Index order here is what every other method relies on, and elementsCount must equal the
     * eight calls. Because all elements are optional, an empty object is valid input.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvito.ellavan.search.EllavanGenrePageResponse", 
        generatedSerializer = this,
        elementsCount = 8
    ).apply {
        addElement("genre", true)
        addElement("artists", true)
        addElement("albums", true)
        addElement("singles", true)
        addElement("songs", true)
        addElement("videos", true)
        addElement("offset", true)
        addElement("nextOffset", true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 1 to 5 line up with descriptor indices 1 to 5. Entry 0 of the table is not read,
        // because the header uses GenreHeaderSerializer.
        val _typeParamSerializers = EllavanGenrePageResponse.serializers
        return arrayOf<KSerializer<*>>(
            /* [0] */ GenreHeaderSerializer,
            /* [1] */ _typeParamSerializers[1].value,
            /* [2] */ _typeParamSerializers[2].value,
            /* [3] */ _typeParamSerializers[3].value,
            /* [4] */ _typeParamSerializers[4].value,
            /* [5] */ _typeParamSerializers[5].value,
            /* [6] */ IntSerializer,
            /* [7] */ IntSerializer.nullable
        )
    }

    public override fun deserialize(cursor: Decoder): EllavanGenrePageResponse {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = cursor.beginStructure(descriptor)
        val _typeParamSerializers = EllavanGenrePageResponse.serializers
        // Bits 1 to 128 mark indices 0 to 7. For example, input with only genre, songs and
        // nextOffset gives 1 or 16 or 128 = 145.
        var _bitMask0: Int = 0
        var _local0: EllavanGenreHeader? = null
        var _local1: List<*>? = null
        var _local2: List<*>? = null
        var _local3: List<*>? = null
        var _local4: List<*>? = null
        var _local5: List<*>? = null
        var _local6: Int = 0
        var _local7: Int? = null
        var _input_flag: Boolean = true
        var _index: Int = 0

        while (_input_flag) {
            // Elements may come in any order. -1 stops the loop, and an index outside 0 to 7
            // throws UnknownFieldException.
            _index = composite.decodeElementIndex(descriptor)
            when (_index) {
                -1 -> { _input_flag = false }
                0 -> {
                    // The header decodes as a nested structure through GenreHeaderSerializer, so
                    // unknown keys inside it are rejected by that serializer's own loop.
                    _local0 = composite.decodeSerializableElement(descriptor, 0, GenreHeaderSerializer, _local0) as EllavanGenreHeader
                    _bitMask0 = _bitMask0 or 1
                }
                1 -> {
                    // The list read so far is handed back to the decoder when the key repeats.
                    // Each list follows the same pattern with its own table entry and bit.
                    _local1 = composite.decodeSerializableElement(descriptor, 1, _typeParamSerializers[1].value, _local1) as List<*>
                    _bitMask0 = _bitMask0 or 2
                }
                2 -> {
                    _local2 = composite.decodeSerializableElement(descriptor, 2, _typeParamSerializers[2].value, _local2) as List<*>
                    _bitMask0 = _bitMask0 or 4
                }
                3 -> {
                    _local3 = composite.decodeSerializableElement(descriptor, 3, _typeParamSerializers[3].value, _local3) as List<*>
                    _bitMask0 = _bitMask0 or 8
                }
                4 -> {
                    _local4 = composite.decodeSerializableElement(descriptor, 4, _typeParamSerializers[4].value, _local4) as List<*>
                    _bitMask0 = _bitMask0 or 16
                }
                5 -> {
                    _local5 = composite.decodeSerializableElement(descriptor, 5, _typeParamSerializers[5].value, _local5) as List<*>
                    _bitMask0 = _bitMask0 or 32
                }
                6 -> {
                    // A repeated offset key overwrites the earlier value.
                    _local6 = composite.decodeIntElement(descriptor, 6)
                    _bitMask0 = _bitMask0 or 64
                }
                7 -> {
                    // An explicit null in the input still sets bit 128, which separates it from an
                    // absent nextOffset.
                    _local7 = composite.decodeNullableSerializableElement(descriptor, 7, IntSerializer, _local7) as Int?
                    _bitMask0 = _bitMask0 or 128
                }
                else -> throw UnknownFieldException(_index)
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow descriptor index order after the mask, matching the constructor's
        // parameter order.
        return EllavanGenrePageResponse(_bitMask0, _local0, _local1, _local2, _local3, _local4, _local5, _local6, _local7)
    }

    public override fun serialize(editor: Encoder, `value`: EllavanGenrePageResponse) {
        val descriptor: SerialDescriptor = descriptor
        val connection: CompositeEncoder = editor.beginStructure(descriptor)
        val _typeParamSerializers = EllavanGenrePageResponse.serializers
        // Equality with a freshly built EllavanGenreHeader decides whether the header is default.
        // A header whose fields are all empty strings and zero counts is therefore left out unless
        // defaults are encoded.
        if (connection.shouldEncodeElementDefault(descriptor, 0) || value.genre != EllavanGenreHeader()) {
            connection.encodeSerializableElement(descriptor, 0, GenreHeaderSerializer, value.genre)
        }
        // List equality ignores the list's class, so any empty list is skipped and any nonempty
        // list is always written.
        if (connection.shouldEncodeElementDefault(descriptor, 1) || value.artists != emptyList<Any?>()) {
            connection.encodeSerializableElement(descriptor, 1, _typeParamSerializers[1].value, value.artists)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 2) || value.albums != emptyList<Any?>()) {
            connection.encodeSerializableElement(descriptor, 2, _typeParamSerializers[2].value, value.albums)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 3) || value.singles != emptyList<Any?>()) {
            connection.encodeSerializableElement(descriptor, 3, _typeParamSerializers[3].value, value.singles)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 4) || value.songs != emptyList<Any?>()) {
            connection.encodeSerializableElement(descriptor, 4, _typeParamSerializers[4].value, value.songs)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 5) || value.videos != emptyList<Any?>()) {
            connection.encodeSerializableElement(descriptor, 5, _typeParamSerializers[5].value, value.videos)
        }
        // An offset of 0 is left out of the output unless the format encodes defaults.
        if (connection.shouldEncodeElementDefault(descriptor, 6) || value.offset != 0) {
            connection.encodeIntElement(descriptor, 6, value.offset)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 7) || value.nextOffset != null) {
            // A null nextOffset is written only when defaults are encoded, so null otherwise never
            // appears in the output.
            connection.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.nextOffset)
        }
        connection.endStructure(descriptor)
    }

    /**
     * Empty because the type takes no type parameters.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> { return EMPTY_SERIALIZER_ARRAY }
}
