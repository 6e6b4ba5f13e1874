/*
 * Reads and writes EllavanGenreHeader, and is called directly by the facet and page serializers
 * for their genre element. The nine descriptor indices are shared by childSerializers,
 * deserialize, serialize and the constructor call, so an element added or moved must be changed in
 * all of them. Decoding accepts elements in any order, recording each one in a local and a bit of
 * a mask. Encoding leaves out every empty string and zero count unless the format asks for
 * defaults, so a header with only title set writes just the title.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Written like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.genre

import com.talvito.ellavan.search.EllavanGenreHeader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
 * Serializer for EllavanGenreHeader. It has nine optional elements: three strings followed by six
 * counts.
 */
object GenreHeaderSerializer : GeneratedSerializer<EllavanGenreHeader> {

    /**
     * The nine addElement calls fix indices 0 to 8 in this order, and elementsCount must match
     * that number. Every element is optional, so input may omit any of them.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvito.ellavan.search.EllavanGenreHeader", 
        generatedSerializer = this,
        elementsCount = 9
    ).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("kind", true)
        addElement("trackCount", true)
        addElement("artistCount", true)
        addElement("albumCount", true)
        addElement("singleCount", true)
        addElement("songCount", true)
        addElement("videoCount", true)
    }

    /**
     * Every element is a plain String or Int, so no other class serializer is needed here.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            /* [0] */ StringSerializer,
            /* [1] */ StringSerializer,
            /* [2] */ StringSerializer,
            /* [3] */ IntSerializer,
            /* [4] */ IntSerializer,
            /* [5] */ IntSerializer,
            /* [6] */ IntSerializer,
            /* [7] */ IntSerializer,
            /* [8] */ IntSerializer
        )
    }

    public override fun deserialize(cursor: Decoder): EllavanGenreHeader {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = cursor.beginStructure(descriptor)
        // Bits 1 through 256 mark indices 0 through 8. For example, input with only id and
        // songCount gives 1 or 128 = 129.
        var _bitMask0: Int = 0
        // Absent strings stay null and absent counts stay 0. A count of 0 read from the input
        // looks the same in its local, so only the mask tells the two cases apart.
        var _local0: String? = null
        var _local1: String? = null
        var _local2: String? = null
        var _local3: Int = 0
        var _local4: Int = 0
        var _local5: Int = 0
        var _local6: Int = 0
        var _local7: Int = 0
        var _local8: Int = 0
        var _input_flag: Boolean = true
        var _index: Int = 0

        while (_input_flag) {
            // -1 ends the loop. Any other index outside 0 to 8 throws UnknownFieldException
            // instead of being skipped.
            _index = composite.decodeElementIndex(descriptor)
            when (_index) {
                -1 -> { _input_flag = false }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one and the same
                    // bit is set again.
                    _local0 = composite.decodeStringElement(descriptor, 0)
                    _bitMask0 = _bitMask0 or 1
                }
                1 -> {
                    _local1 = composite.decodeStringElement(descriptor, 1)
                    _bitMask0 = _bitMask0 or 2
                }
                2 -> {
                    _local2 = composite.decodeStringElement(descriptor, 2)
                    _bitMask0 = _bitMask0 or 4
                }
                3 -> {
                    _local3 = composite.decodeIntElement(descriptor, 3)
                    _bitMask0 = _bitMask0 or 8
                }
                4 -> {
                    _local4 = composite.decodeIntElement(descriptor, 4)
                    _bitMask0 = _bitMask0 or 16
                }
                5 -> {
                    _local5 = composite.decodeIntElement(descriptor, 5)
                    _bitMask0 = _bitMask0 or 32
                }
                6 -> {
                    _local6 = composite.decodeIntElement(descriptor, 6)
                    _bitMask0 = _bitMask0 or 64
                }
                7 -> {
                    _local7 = composite.decodeIntElement(descriptor, 7)
                    _bitMask0 = _bitMask0 or 128
                }
                8 -> {
                    _local8 = composite.decodeIntElement(descriptor, 8)
                    _bitMask0 = _bitMask0 or 256
                }
                else -> throw UnknownFieldException(_index)
            }
        }
        composite.endStructure(descriptor)
        // The mask comes first, then the nine locals in descriptor index order. The constructor's
        // parameter order must match this.
        return EllavanGenreHeader(_bitMask0, _local0, _local1, _local2, _local3, _local4, _local5, _local6, _local7, _local8)
    }

    public override fun serialize(editor: Encoder, `value`: EllavanGenreHeader) {
        val descriptor: SerialDescriptor = descriptor
        // Each element is written only when the format encodes defaults or the value is not its
        // default.
        val connection: CompositeEncoder = editor.beginStructure(descriptor)
        // The same empty-string default test is used by the facet and page serializers, which
        // compare whole headers against EllavanGenreHeader().
        if (connection.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            connection.encodeStringElement(descriptor, 0, value.id)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            connection.encodeStringElement(descriptor, 1, value.title)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 2) || value.kind != "") {
            connection.encodeStringElement(descriptor, 2, value.kind)
        }
        // A zero count and an absent count produce the same output unless defaults are encoded.
        if (connection.shouldEncodeElementDefault(descriptor, 3) || value.trackCount != 0) {
            connection.encodeIntElement(descriptor, 3, value.trackCount)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 4) || value.artistCount != 0) {
            connection.encodeIntElement(descriptor, 4, value.artistCount)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 5) || value.albumCount != 0) {
            connection.encodeIntElement(descriptor, 5, value.albumCount)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 6) || value.singleCount != 0) {
            connection.encodeIntElement(descriptor, 6, value.singleCount)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 7) || value.songCount != 0) {
            connection.encodeIntElement(descriptor, 7, value.songCount)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 8) || value.videoCount != 0) {
            connection.encodeIntElement(descriptor, 8, value.videoCount)
        }
        connection.endStructure(descriptor)
    }

    /**
     * Empty because the header takes no type parameters.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> { return EMPTY_SERIALIZER_ARRAY }
}
