/*
 * Reads and writes EllavanGenreSummary as four optional elements. Decoding accepts them in any
 * order and records each in a bit mask. Encoding skips empty strings and a zero trackCount unless
 * the format asks for defaults. Indices must stay the same across the descriptor,
 * childSerializers, deserialize, serialize and the constructor call.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Written like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.genre

import com.talvito.ellavan.search.EllavanGenreSummary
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
 * Serializer for EllavanGenreSummary. It has four optional elements, and trackCount is the only Int.
 */
object GenreSummarySerializer : GeneratedSerializer<EllavanGenreSummary> {

    /**
     * Here kind is index 3 and trackCount is index 2, an order that differs from the header
     * descriptor. Code that shares logic with the header cannot reuse its indices.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvito.ellavan.search.EllavanGenreSummary", 
        generatedSerializer = this,
        elementsCount = 4
    ).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("trackCount", true)
        addElement("kind", true)
    }

    /**
     * Index 2 is the only IntSerializer, and it matches decodeIntElement and encodeIntElement at
     * index 2.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            /* [0] */ StringSerializer,
            /* [1] */ StringSerializer,
            /* [2] */ IntSerializer,
            /* [3] */ StringSerializer
        )
    }

    public override fun deserialize(cursor: Decoder): EllavanGenreSummary {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = cursor.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 mark id, title, trackCount and kind. For example, input with only
        // title and kind gives 2 or 8 = 10.
        var _bitMask0: Int = 0
        var _local0: String? = null
        var _local1: String? = null
        var _local2: Int = 0
        var _local3: String? = null
        var _input_flag: Boolean = true
        var _index: Int = 0

        while (_input_flag) {
            // -1 ends the loop, and any index other than 0 to 3 throws UnknownFieldException.
            _index = composite.decodeElementIndex(descriptor)
            when (_index) {
                -1 -> { _input_flag = false }
                0 -> {
                    _local0 = composite.decodeStringElement(descriptor, 0)
                    _bitMask0 = _bitMask0 or 1
                }
                1 -> {
                    _local1 = composite.decodeStringElement(descriptor, 1)
                    _bitMask0 = _bitMask0 or 2
                }
                2 -> {
                    // A trackCount of 0 read from the input still sets bit 4. Only the mask
                    // separates it from an absent trackCount.
                    _local2 = composite.decodeIntElement(descriptor, 2)
                    _bitMask0 = _bitMask0 or 4
                }
                3 -> {
                    _local3 = composite.decodeStringElement(descriptor, 3)
                    _bitMask0 = _bitMask0 or 8
                }
                else -> throw UnknownFieldException(_index)
            }
        }
        composite.endStructure(descriptor)
        return EllavanGenreSummary(_bitMask0, _local0, _local1, _local2, _local3)
    }

    /**
     * Elements are written in index order. A summary with every string empty and trackCount 0
     * writes an empty object unless defaults are encoded.
     */
    public override fun serialize(editor: Encoder, `value`: EllavanGenreSummary) {
        val descriptor: SerialDescriptor = descriptor
        val connection: CompositeEncoder = editor.beginStructure(descriptor)
        if (connection.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            connection.encodeStringElement(descriptor, 0, value.id)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            connection.encodeStringElement(descriptor, 1, value.title)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 2) || value.trackCount != 0) {
            connection.encodeIntElement(descriptor, 2, value.trackCount)
        }
        if (connection.shouldEncodeElementDefault(descriptor, 3) || value.kind != "") {
            connection.encodeStringElement(descriptor, 3, value.kind)
        }
        connection.endStructure(descriptor)
    }

    /**
     * Empty because the summary takes no type parameters.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> { return EMPTY_SERIALIZER_ARRAY }
}
