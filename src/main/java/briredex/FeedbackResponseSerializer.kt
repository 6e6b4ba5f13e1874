/*
 * Maps FeedbackResponse to and from a one-element structure whose element, "feedbackResponses", is
 * a list. Its serializer comes from slot 0 of FeedbackResponse.lazyChildSerializers and is read
 * through .value each time it is used. deserialize gathers the list and a bit recording that it
 * was seen, then calls the constructor. serialize always writes the list as element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package briredex

import com.obdenix.innertube.models.response.FeedbackResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FeedbackResponseSerializer : GeneratedSerializer<FeedbackResponse> {
    /**
     * The one element is registered as required (false means not optional).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.FeedbackResponse", FeedbackResponseSerializer, 1).apply {
        addElement("feedbackResponses", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The same lazy slot that deserialize and serialize use, so the descriptor and the
        // decode/encode paths agree on the element's shape.
        return arrayOf(FeedbackResponse.lazyChildSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): FeedbackResponse {
        val input = decoder.beginStructure(descriptor)


        var feedbackResponses: List<*>? = null
        // Bit 0 is set once "feedbackResponses" has been read
        var seenMask = 0

        var cont = true
        // Each pass asks the decoder for the next element. The pass that receives -1 ends the
        // loop, so an empty structure finishes after one pass.
        while (cont) {
            val index = input.decodeElementIndex(descriptor)

            when (index) {
                -1 -> cont = false
                0 -> {
                    // The cast to List<*>? reflects that this slot's serializer produces a list.
                    // Any earlier list is passed as the previous value.
                    feedbackResponses = input.decodeSerializableElement(descriptor, 0, FeedbackResponse.lazyChildSerializers[0].value, feedbackResponses) as List<*>?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Receives mask 0 and null when "feedbackResponses" never appeared.
        return FeedbackResponse(seenMask, feedbackResponses)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FeedbackResponse) {
        val output = encoder.beginStructure(descriptor)

        // The cast to KSerializer<Any?> lets the list be passed to encodeSerializableElement, and
        // the suppression above covers that cast.
        output.encodeSerializableElement(descriptor, 0, FeedbackResponse.lazyChildSerializers[0].value as KSerializer<Any?>, value.feedbackResponses)

        output.endStructure(descriptor)
    }

    /**
     * FeedbackResponse is not generic, so there is nothing to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
