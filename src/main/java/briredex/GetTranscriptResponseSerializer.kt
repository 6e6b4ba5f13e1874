/*
 * Handles GetTranscriptResponse as a one-element structure whose element, "actions", may be null.
 * childSerializers wraps the slot-0 serializer with .nullable. Decoding uses
 * decodeNullableSerializableElement and encoding uses encodeNullableSerializableElement, so a null
 * list passes through in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package briredex

import com.obdenix.innertube.models.response.GetTranscriptResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetTranscriptResponseSerializer : GeneratedSerializer<GetTranscriptResponse> {
    /**
     * "actions" is marked not optional even though its value may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.GetTranscriptResponse", GetTranscriptResponseSerializer, 1).apply {
        addElement("actions", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The cast to KSerializer<Any> is needed before .nullable can be applied. The descriptor's
        // element then reports a nullable type.
        return arrayOf((GetTranscriptResponse.lazyChildSerializers[0].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): GetTranscriptResponse {
        val input = decoder.beginStructure(descriptor)


        var actions: List<*>? = null
        // Bit 0 is set once "actions" has been read
        var seenMask = 0

        var cont = true
        while (cont) {
            val index = input.decodeElementIndex(descriptor)

            when (index) {
                -1 -> cont = false
                0 -> {
                    // An explicit null value still sets the mask bit. So "actions": null gives
                    // mask 1 and null, while a missing key gives mask 0 and null.
                    actions = input.decodeNullableSerializableElement(descriptor, 0, GetTranscriptResponse.lazyChildSerializers[0].value, actions) as List<*>?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Only the mask tells the constructor whether "actions" was absent or present as null.
        return GetTranscriptResponse(seenMask, actions)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GetTranscriptResponse) {
        val output = encoder.beginStructure(descriptor)

        // A null actions is written as an explicit null, not left out.
        output.encodeNullableSerializableElement(descriptor, 0, GetTranscriptResponse.lazyChildSerializers[0].value as KSerializer<Any>, value.actions)

        output.endStructure(descriptor)
    }

    /**
     * Empty because GetTranscriptResponse is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
