/*
 * Encodes and decodes SubsetShard with kotlinx.serialization as a structure of three required
 * elements: name and hash as strings, and bytes as a long. The descriptor assigns indices 0, 1 and
 * 2, and both serialize and deserialize address the elements by those indices. Decoding reads
 * whatever indices the decoder reports until it signals completion and records each one in a
 * bitmask. It then builds the shard.
 */
package app.corpus

import com.talvito.ellavan.offline.SubsetShard
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubsetShardSerializer : GeneratedSerializer<SubsetShard> {
    /**
     * The false flag marks each element as not optional, and the order of addition sets the
     * indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.offline.SubsetShard", this, 3).apply {
            addElement("name", false)
            addElement("hash", false)
            addElement("bytes", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): SubsetShard {
        val composite = decoder.beginStructure(descriptor)
        // Bitmask of decoded elements, with 1 for name, 2 for hash and 4 for bytes; name plus
        // bytes gives 5, which fails the check below.
        var seen = 0
        var name: String? = null
        var hash: String? = null
        var bytes = 0L
        var reading = true
        while (reading) {
            // Indices may arrive in any order, and a repeated index just overwrites the earlier
            // value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    hash = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    bytes = composite.decodeLongElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three elements are required.
        if (seen and 7 != 7) throwMissingFieldException(seen, 7, descriptor)
        // Once the mask equals 7, both strings were decoded, so the non-null assertions hold.
        return SubsetShard(name!!, hash!!, bytes)
    }

    override fun serialize(encoder: Encoder, value: SubsetShard) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.hash)
        composite.encodeLongElement(descriptor, 2, value.bytes)
        composite.endStructure(descriptor)
    }
}
