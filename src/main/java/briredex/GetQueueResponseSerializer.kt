/*
 * Serializes GetQueueResponse as a structure with one element, "queueDatas", a list handled by the
 * serializer in slot 0 of GetQueueResponse.lazyChildSerializers. Calls follow the fixed order
 * beginStructure, element reads or writes, endStructure. On decode, the mask bit and the list
 * value are passed together to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package briredex

import com.obdenix.innertube.models.response.GetQueueResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetQueueResponseSerializer : GeneratedSerializer<GetQueueResponse> {
    /**
     * The serial name is the model's full class name, and "queueDatas" is element 0 and not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.GetQueueResponse", GetQueueResponseSerializer, 1).apply {
        addElement("queueDatas", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(GetQueueResponse.lazyChildSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): GetQueueResponse {
        // endStructure below closes the structure opened here, and all element reads must happen
        // between the two calls.
        val input = decoder.beginStructure(descriptor)


        var queueDatas: List<*>? = null
        // Bit 0 is set once "queueDatas" has been read
        var seenMask = 0

        var cont = true
        while (cont) {
            val index = input.decodeElementIndex(descriptor)

            when (index) {
                -1 -> cont = false
                0 -> {
                    // If "queueDatas" repeats, the earlier list goes in as previous value and the
                    // mask stays 1.
                    queueDatas = input.decodeSerializableElement(descriptor, 0, GetQueueResponse.lazyChildSerializers[0].value, queueDatas) as List<*>?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Example: {"queueDatas":[...]} reaches index 0 and then -1, giving mask 1 and the list.
        // {} gives mask 0 and null.
        return GetQueueResponse(seenMask, queueDatas)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GetQueueResponse) {
        val output = encoder.beginStructure(descriptor)

        // Writes the list every time and never skips the element.
        output.encodeSerializableElement(descriptor, 0, GetQueueResponse.lazyChildSerializers[0].value as KSerializer<Any?>, value.queueDatas)

        output.endStructure(descriptor)
    }

    /**
     * No type parameters, hence an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
