/*
 * Converts EllavanStationTuneInResponse to and from five keyed elements: a station, two Long
 * millisecond values, a nullable current entry and a list of following entries. The descriptor
 * from init fixes indices 0 to 4. serialize skips each element that equals its default, and
 * deserialize collects values and presence bits in the order the decoder reports them. The station
 * and now elements use their serializers directly, the Longs use primitive calls, and only next is
 * read from the class's childSerializers table. Both methods and childSerializers must keep the
 * descriptor's index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanStation
import com.talvito.ellavan.search.EllavanStationEntry
import com.talvito.ellavan.search.EllavanStationTuneInResponse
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

/**
 * Serializer for EllavanStationTuneInResponse with five optional fields. now is the only nullable
 * one.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object EllavanStationTuneInResponseSerializer: GeneratedSerializer<EllavanStationTuneInResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The element count 5 must match the addElement calls; all five keys are optional on
        // input.
        val intermediate = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanStationTuneInResponse", this, 5)
        intermediate.addElement("station", true)
        intermediate.addElement("serverTimeMs", true)
        intermediate.addElement("horizonMs", true)
        intermediate.addElement("now", true)
        intermediate.addElement("next", true)

        descriptor = intermediate
    }
    override fun serialize(encoder: Encoder, value: EllavanStationTuneInResponse) {
        val output = encoder.beginStructure(descriptor)
        val kSerializers = EllavanStationTuneInResponse.childSerializers
        // Fields equal to their defaults are skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.station != EllavanStation()) {
            output.encodeSerializableElement(descriptor, 0, EllavanStationSerializer, value.station)
        }
        // 0L is the default for both serverTimeMs and horizonMs, so either one is dropped when it
        // is zero.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.serverTimeMs != 0L) {
            output.encodeLongElement(descriptor, 1, value.serverTimeMs)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.horizonMs != 0L) {
            output.encodeLongElement(descriptor, 2, value.horizonMs)
        }
        // null is the default for now; a present entry is always written, and null is written only
        // when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.now != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StationEntrySerializer, value.now)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.next != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 4, kSerializers[4].value as KSerializer<Any?>, value.next)
        }
        output.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializer0 = EllavanStationSerializer
        val kSerializer1 = Long.serializer()
        val kSerializer2 = Long.serializer()
        // Wrapping the serializer with nullable lets the element descriptor admit null, which
        // matches the nullable encode and decode calls for index 3.
        val kSerializer3 = StationEntrySerializer.nullable
        val kSerializer4 = EllavanStationTuneInResponse.childSerializers[4].value as KSerializer<*>
        return arrayOf<KSerializer<*>>(kSerializer0, kSerializer1, kSerializer2, kSerializer3, kSerializer4)
    }
    override fun deserialize(decoder: Decoder): EllavanStationTuneInResponse {
        // Each bit marks a field that was present in the input.
        var bitMask0 = 0
        var local0: EllavanStation? = null
        // Both Long locals start at 0L, so absent keys leave zeros with their bits clear.
        var local1 = 0L
        var local2 = 0L
        var local3: EllavanStationEntry? = null
        var local4: List<*>? = null

        val input = decoder.beginStructure(descriptor)
        val kSerializers = EllavanStationTuneInResponse.childSerializers
        var isRunning0 = true

        while (isRunning0) {
            val currentIndex = input.decodeElementIndex(descriptor)
            when (currentIndex) {
                -1 -> isRunning0 = false
                0 -> { local0 = input.decodeSerializableElement(descriptor, 0, EllavanStationSerializer, local0); bitMask0 = bitMask0 or 0x00000001 }
                1 -> { local1 = input.decodeLongElement(descriptor, 1); bitMask0 = bitMask0 or 0x00000002 }
                2 -> { local2 = input.decodeLongElement(descriptor, 2); bitMask0 = bitMask0 or 0x00000004 }
                // An explicit null still sets 0x08, so the mask tells a null that was sent apart
                // from an absent key.
                3 -> { local3 = input.decodeNullableSerializableElement(descriptor, 3, StationEntrySerializer, local3); bitMask0 = bitMask0 or 0x00000008 }
                4 -> { local4 = input.decodeSerializableElement(descriptor, 4, kSerializers[4].value as KSerializer<Any?>, local4) as List<*>?; bitMask0 = bitMask0 or 0x00000010 }
                else -> throw UnknownFieldException(currentIndex)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only station and now gives 0x01 | 0x08 = 0x09, with both Longs at
        // 0L and local4 still null.
        return EllavanStationTuneInResponse(bitMask0, local0, local1, local2, local3, local4)
    }
}
