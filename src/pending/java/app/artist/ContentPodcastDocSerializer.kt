/*
 * Converts ContentPodcastDoc to and from any kotlinx.serialization format as a structure of seven
 * named elements with fixed indices 0 to 6. The descriptor built once in init supplies those
 * indices. deserialize reads elements in whatever order the decoder reports them, notes each one
 * it sees in a bit mask, and passes the mask and the values to the ContentPodcastDoc constructor.
 * serialize writes an element only when the encoder asks for defaults or the value differs from
 * the default its check compares against. The descriptor, childSerializers, deserialize and
 * serialize must all keep the same index order.
 */
package app.artist

import com.talvito.ellavan.utils.ContentPodcastDoc
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object ContentPodcastDocSerializer : GeneratedSerializer<ContentPodcastDoc> {
    override val descriptor: SerialDescriptor
    init {
        // The count 7 must equal the number of addElement calls. The true flag marks an element
        // optional, so input may leave it out.
        val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.utils.ContentPodcastDoc", this, 7)
        serialDesc.addElement("id", true)
        serialDesc.addElement("name", true)
        serialDesc.addElement("thumbnailUrl", true)
        serialDesc.addElement("isFemale", true)
        serialDesc.addElement("isKidZone", true)
        serialDesc.addElement("isVerified", true)
        serialDesc.addElement("showCount", true)
        descriptor = serialDesc
    }

    /**
     * Serializers by element index: id as a non-null String, name and thumbnailUrl as nullable
     * Strings, three Booleans, then an Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): ContentPodcastDoc {
        // Bit n is set once element n is read. For example, input holding only id and showCount
        // gives 1 or 64 = 65. The mask reaches the constructor along with the values.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3 = false
        var local4 = false
        var local5 = false
        var local6 = 0
        val structDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            val elementIndex = structDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    local0 = structDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The current local1 is passed as the previous value. A decoded null leaves
                    // local1 null.
                    local1 = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1) as String?
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2) as String?
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = structDecoder.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = structDecoder.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = structDecoder.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = structDecoder.decodeIntElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure must follow the loop so the decoder can finish reading the object.
        structDecoder.endStructure(descriptor)
        // The constructor takes the mask, then showCount, then id through isVerified, which is not
        // element order. Any reordering must follow the constructor's parameter list.
        return ContentPodcastDoc(bitMask0, local6, local0, local1, local2, local3, local4, local5)
    }

    override fun serialize(encoder: Encoder, value: ContentPodcastDoc) {
        val cursor = encoder.beginStructure(descriptor)
        // Each element is written only if the encoder asks for defaults or the value differs from
        // what its check treats as the default: "" for id, null for the strings, false for the
        // flags and 0 for showCount. For example, a doc whose only non-default value is isVerified
        // = true writes just element 5.
        if (cursor.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            cursor.encodeStringElement(descriptor, 0, value.id)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            cursor.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 2) || value.thumbnailUrl != null) {
            cursor.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.thumbnailUrl)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 3) || value.isFemale) {
            cursor.encodeBooleanElement(descriptor, 3, value.isFemale)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 4) || value.isKidZone) {
            cursor.encodeBooleanElement(descriptor, 4, value.isKidZone)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 5) || value.isVerified) {
            cursor.encodeBooleanElement(descriptor, 5, value.isVerified)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 6) || value.showCount != 0) {
            cursor.encodeIntElement(descriptor, 6, value.showCount)
        }
        cursor.endStructure(descriptor)
    }

    /**
     * ContentPodcastDoc has no type parameters, so the inherited result is returned unchanged.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
