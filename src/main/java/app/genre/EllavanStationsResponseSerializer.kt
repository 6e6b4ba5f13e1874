/*
 * Encodes and decodes EllavanStationsResponse as three keyed elements: an Int count at index 0, a
 * station list at 1 and a Long serverTimeMs at 2. serialize omits each element that equals its
 * default (0, an empty list, or 0L) unless the format requests defaults. deserialize reads
 * elements in decoder order, sets one bit for each, and passes the mask and raw values to the
 * constructor. The descriptor, childSerializers and both loops share this index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanStationsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for EllavanStationsResponse with three optional fields: count, stations and
 * serverTimeMs.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object EllavanStationsResponseSerializer: GeneratedSerializer<EllavanStationsResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The count 3 must equal the addElement calls below; every key is optional.
        val intermediate = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanStationsResponse", this, 3)
        intermediate.addElement("count", true)
        intermediate.addElement("stations", true)
        intermediate.addElement("serverTimeMs", true)

        descriptor = intermediate
    }
    override fun serialize(encoder: Encoder, value: EllavanStationsResponse) {
        val output = encoder.beginStructure(descriptor)
        val kSerializers = EllavanStationsResponse.childSerializers
        // Fields equal to their defaults are skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.count != 0) {
            output.encodeIntElement(descriptor, 0, value.count)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.stations != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 1, kSerializers[1].value as KSerializer<Any?>, value.stations)
        }
        // A zero serverTimeMs is left out of the output unless defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.serverTimeMs != 0L) {
            output.encodeLongElement(descriptor, 2, value.serverTimeMs)
        }
        output.endStructure(descriptor)
    }
    /**
     * Primitive slots use Int and Long serializers, and only the list slot comes from the class
     * table; the positions must follow the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializer0 = Int.serializer()
        val kSerializer1 = EllavanStationsResponse.childSerializers[1].value as KSerializer<*>
        val kSerializer2 = Long.serializer()
        return arrayOf<KSerializer<*>>(kSerializer0, kSerializer1, kSerializer2)
    }
    override fun deserialize(decoder: Decoder): EllavanStationsResponse {
        // Each bit marks a field that was present in the input.
        var bitMask0 = 0
        var local0 = 0
        var local1: List<*>? = null
        // serverTimeMs starts at 0L, so it stays zero when absent.
        var local2 = 0L

        val input = decoder.beginStructure(descriptor)
        val kSerializers = EllavanStationsResponse.childSerializers
        var isRunning0 = true

        while (isRunning0) {
            val currentIndex = input.decodeElementIndex(descriptor)
            when (currentIndex) {
                -1 -> isRunning0 = false
                // The decoded count is kept as sent, with no check against how many stations
                // arrive.
                0 -> { local0 = input.decodeIntElement(descriptor, 0); bitMask0 = bitMask0 or 0x00000001 }
                1 -> { local1 = input.decodeSerializableElement(descriptor, 1, kSerializers[1].value as KSerializer<Any?>, local1) as List<*>?; bitMask0 = bitMask0 or 0x00000002 }
                2 -> { local2 = input.decodeLongElement(descriptor, 2); bitMask0 = bitMask0 or 0x00000004 }
                else -> throw UnknownFieldException(currentIndex)
            }
        }
        input.endStructure(descriptor)
        // Example: input with count and serverTimeMs only gives 0x01 | 0x04 = 0x05, and local1
        // stays null.
        return EllavanStationsResponse(bitMask0, local0, local1, local2)
    }
}
