/*
 * Reads and writes StatusSourcesVersionDto as a two-field structure: a nullable Long version and a
 * nullable String updatedAt. Deserialization loops over decoded element indices, records each
 * field read in a bit mask, and passes the mask with the values to the DTO constructor.
 * Serialization writes a field only when it is non-null or when the format asks for defaults to be
 * encoded.
 */
package app.artist

import com.talvito.ellavan.utils.StatusSourcesVersionDto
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
object StatusSourcesVersionDtoSerializer : GeneratedSerializer<StatusSourcesVersionDto> {

    /**
     * Both elements are flagged optional, so input may leave either one out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.utils.StatusSourcesVersionDto", this, 2).apply {
        addElement("version", true)
        addElement("updatedAt", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): StatusSourcesVersionDto {
        val d = descriptor
        val composite = decoder.beginStructure(d)
        var _version: Long? = null
        var _updatedAt: String? = null
        // Bit 0x1 marks version as read and 0x2 marks updatedAt; input carrying only updatedAt
        // leaves bitField at 2, and an empty object leaves it at 0.
        var bitField = 0
        while (true) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException, so unexpected
            // fields are rejected rather than skipped.
            val index = composite.decodeElementIndex(d)
            when (index) {
                0 -> {
                    _version = composite.decodeNullableSerializableElement(d, 0, Long.serializer().nullable, _version)
                    bitField = bitField or 0x1
                }
                1 -> {
                    _updatedAt = composite.decodeNullableSerializableElement(d, 1, String.serializer().nullable, _updatedAt)
                    bitField = bitField or 0x2
                }
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(d)
        return StatusSourcesVersionDto(
            bitField,
            _version,
            _updatedAt
        )
    }

    override fun serialize(encoder: Encoder, value: StatusSourcesVersionDto) {
        val d = descriptor
        val composite = encoder.beginStructure(d)
        // A null field is skipped unless shouldEncodeElementDefault returns true; with defaults
        // off, a null version and a set updatedAt write only updatedAt.
        if (composite.shouldEncodeElementDefault(d, 0) || value.version != null) composite.encodeNullableSerializableElement(d, 0, Long.serializer().nullable, value.version)
        if (composite.shouldEncodeElementDefault(d, 1) || value.updatedAt != null) composite.encodeNullableSerializableElement(d, 1, String.serializer().nullable, value.updatedAt)
        composite.endStructure(d)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
