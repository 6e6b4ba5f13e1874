/*
 * Encodes and decodes EllavanPodcastGenresResponse as three keyed elements, count, kinds and
 * genres, which the descriptor built in init indexes as 0, 1 and 2. serialize writes count as a
 * plain Int and writes both lists through serializers from the class's childSerializers table.
 * deserialize loops over the indices the decoder reports, records one bit for each element read,
 * and hands the mask with the raw values to the constructor. The index order is shared by the
 * descriptor, both methods and childSerializers, so they must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastGenresResponse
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
 * Serializer for EllavanPodcastGenresResponse with three optional fields: count, kinds and genres.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object EllavanPodcastGenresResponseSerializer: GeneratedSerializer<EllavanPodcastGenresResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The count argument 3 must match the number of addElement calls that follow; each true
        // marks its key optional.
        val intermediate = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastGenresResponse", this, 3)
        intermediate.addElement("count", true)
        intermediate.addElement("kinds", true)
        intermediate.addElement("genres", true)

        descriptor = intermediate
    }
    override fun serialize(encoder: Encoder, value: EllavanPodcastGenresResponse) {
        val output = encoder.beginStructure(descriptor)
        val kSerializers = EllavanPodcastGenresResponse.childSerializers
        // Fields equal to their defaults are skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.count != 0) {
            output.encodeIntElement(descriptor, 0, value.count)
        }
        // Any empty kinds list equals emptyList by element comparison, so it is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.kinds != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 1, kSerializers[1].value as KSerializer<Any?>, value.kinds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.genres != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 2, kSerializers[2].value as KSerializer<Any?>, value.genres)
        }
        output.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 is Int.serializer() because count is a primitive; the list slots come from the
        // shared table in descriptor order.
        val kSerializer0 = Int.serializer()
        val kSerializer1 = EllavanPodcastGenresResponse.childSerializers[1].value as KSerializer<*>
        val kSerializer2 = EllavanPodcastGenresResponse.childSerializers[2].value as KSerializer<*>
        return arrayOf<KSerializer<*>>(kSerializer0, kSerializer1, kSerializer2)
    }
    override fun deserialize(decoder: Decoder): EllavanPodcastGenresResponse {
        // Each bit marks a field that was present in the input.
        var bitMask0 = 0
        // count starts at 0, so an absent key leaves it 0 with its bit clear.
        var local0 = 0
        var local1: List<*>? = null
        var local2: List<*>? = null

        val input = decoder.beginStructure(descriptor)
        val kSerializers = EllavanPodcastGenresResponse.childSerializers
        var isRunning0 = true

        while (isRunning0) {
            val currentIndex = input.decodeElementIndex(descriptor)
            when (currentIndex) {
                -1 -> isRunning0 = false
                // count is decoded on its own and is not checked against the sizes of kinds or
                // genres.
                0 -> { local0 = input.decodeIntElement(descriptor, 0); bitMask0 = bitMask0 or 0x00000001 }
                1 -> { local1 = input.decodeSerializableElement(descriptor, 1, kSerializers[1].value as KSerializer<Any?>, local1) as List<*>?; bitMask0 = bitMask0 or 0x00000002 }
                // An explicitly empty genres list still sets 0x04, because the bit marks presence,
                // not a non-default value; input with count and genres gives a mask of 0x05.
                2 -> { local2 = input.decodeSerializableElement(descriptor, 2, kSerializers[2].value as KSerializer<Any?>, local2) as List<*>?; bitMask0 = bitMask0 or 0x00000004 }
                else -> throw UnknownFieldException(currentIndex)
            }
        }
        input.endStructure(descriptor)
        return EllavanPodcastGenresResponse(bitMask0, local0, local1, local2)
    }
}
