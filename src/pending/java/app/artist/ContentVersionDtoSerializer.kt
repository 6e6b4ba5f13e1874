/*
 * Converts ContentVersionDto to and from any kotlinx.serialization format as three optional,
 * nullable elements: a String named update and two Long values. deserialize notes which elements
 * appeared in a bit mask and passes the mask and the values to the constructor. serialize leaves
 * out any null element unless the encoder asks for defaults. The element indices must stay the
 * same across the descriptor, childSerializers, deserialize and serialize.
 */
package app.artist

import com.talvito.ellavan.utils.ContentVersionDto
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
public object ContentVersionDtoSerializer : GeneratedSerializer<ContentVersionDto> {
    override val descriptor: SerialDescriptor
    init {
        // The count 3 must equal the number of addElement calls. The true flag marks an element
        // optional.
        val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.utils.ContentVersionDto", this, 3)
        serialDesc.addElement("update", true)
        serialDesc.addElement("updatedAtMs", true)
        serialDesc.addElement("gate", true)
        descriptor = serialDesc
    }

    /**
     * By index: nullable String, nullable Long, nullable Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable)

    override fun deserialize(decoder: Decoder): ContentVersionDto {
        // Bit n is set once element n is read. For example, input holding update and gate gives 1
        // or 4 = 5.
        var bitMask0 = 0
        var local0: String? = null
        var local1: Long? = null
        var local2: Long? = null
        val structDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            val elementIndex = structDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    local0 = structDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0) as String?
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = structDecoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), local1) as Long?
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = structDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), local2) as Long?
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structDecoder.endStructure(descriptor)
        // Locals not seen in the input stay null. Only the mask shows whether a null was read or
        // absent.
        return ContentVersionDto(bitMask0, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: ContentVersionDto) {
        val cursor = encoder.beginStructure(descriptor)
        // A null field is written only when the encoder asks for defaults. For example, a value
        // with only updatedAtMs set writes just element 1.
        if (cursor.shouldEncodeElementDefault(descriptor, 0) || value.update != null) {
            cursor.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.update)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 1) || value.updatedAtMs != null) {
            cursor.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.updatedAtMs)
        }
        if (cursor.shouldEncodeElementDefault(descriptor, 2) || value.gate != null) {
            cursor.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.gate)
        }
        cursor.endStructure(descriptor)
    }

    /**
     * ContentVersionDto has no type parameters, so the inherited result is returned unchanged.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
