/*
 * Serializes ContentBlockedDto as a structure of two optional string-list elements, global and
 * female, using the element serializers that ContentBlockedDto.serializers provides by position.
 * Encoding writes an element only when it differs from an empty list or when the format asks for
 * defaults. Decoding reads elements in whatever order the decoder yields them and leaves any
 * absent element as an empty list.
 */
package app.artist

import com.talvito.ellavan.utils.ContentBlockedDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentBlockedDtoSerializer : GeneratedSerializer<ContentBlockedDto> {
    /**
     * The element order fixes indices 0 and 1, which serialize and deserialize rely on. Passing
     * true marks each element optional, so it may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.utils.ContentBlockedDto", this, 2).apply {
            addElement("global", true)
            addElement("female", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContentBlockedDto.serializers[0].value,
        ContentBlockedDto.serializers[1].value,
    )

    override fun serialize(encoder: Encoder, value: ContentBlockedDto) {
        val composite = encoder.beginStructure(descriptor)

        // An empty list is skipped unless the format encodes defaults; this matches the empty-list
        // default that deserialize assumes for a missing element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.global != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                ContentBlockedDto.serializers[0].value,
                value.global
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.female != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                ContentBlockedDto.serializers[1].value,
                value.female
            )
        }

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContentBlockedDto {
        val composite = decoder.beginStructure(descriptor)

        // These are the values used for fields missing from the input, so a structure with neither
        // element decodes to two empty lists.
        var local1 = emptyList<String>()
        var local2 = emptyList<String>()

        var index = 0
        // index serves only as a loop flag: DECODE_DONE sets it to -1 to end the loop, and 0 or 1
        // keep it going. Any other element index throws UnknownFieldException.
        while (index != -1) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> index = -1
                0 -> {
                    // Passes the value decoded so far as the previous value for this element.
                    local1 = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ContentBlockedDto.serializers[0].value,
                        local1
                    )
                    index = 0
                }

                1 -> {
                    local2 = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        ContentBlockedDto.serializers[1].value,
                        local2
                    )
                    index = 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        composite.endStructure(descriptor)
        return ContentBlockedDto(
            local1,
            local2
        )
    }

    /**
     * An empty array states that this serializer takes no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
