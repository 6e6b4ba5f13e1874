/*
 * Converts Runs, a wrapper around a single nullable runs list, to and from a kotlinx.serialization
 * structure with one element. The list serializer is taken from position 0 of
 * Runs.childSerializers in childSerializers, deserialize and serialize alike, so all three agree.
 * Decoding notes in a one-bit mask whether the element appeared, and hands that mask to the Runs
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.Runs
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RunsSerializer : GeneratedSerializer<Runs> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Runs", this, 1).apply {
            // The single element is flagged non-optional, so the descriptor reports runs as
            // required.
            addElement("runs", false)
        }

    override fun childSerializers() =
        arrayOf<KSerializer<*>>((Runs.childSerializers[0].value as KSerializer<Any>).nullable)

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var index = 0
        var runs: List<*>? = null
        var fh = true
        while (fh) {
            when (val element = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> fh = false
                0 -> {
                    // The decoded value comes back typed as Any and is cast to List<*>? to match
                    // the local it is stored in.
                    runs = decodeNullableSerializableElement(
                        descriptor,
                        element,
                        Runs.childSerializers[0].value as KSerializer<Any>,
                        runs,
                    ) as List<*>?
                    index = index or 1
                }
                else -> throw UnknownFieldException(element)
            }
        }
        Runs(
            index,
            runs,
        )
    }

    override fun serialize(encoder: Encoder, value: Runs) = encoder.encodeStructure(descriptor) {
        // runs is written on every call, including when it is null.
        encodeNullableSerializableElement(
            descriptor,
            0,
            Runs.childSerializers[0].value as KSerializer<Any>,
            value.runs,
        )
    }
}
