/*
 * Reads and writes a ResponseContext as a two-element structure, a visitorData string and a
 * serviceTrackingParams list, through the kotlinx.serialization encoder and decoder APIs. The
 * descriptor gives each element its index, and childSerializers supplies one serializer per index
 * in the same order. Both deserialize and serialize address elements by those indices, so all
 * three must stay aligned. Decoding collects each element into a local and records in a bit mask
 * which indices appeared. It then hands the mask and the values to the ResponseContext
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.ResponseContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ResponseContextSerializer : GeneratedSerializer<ResponseContext> {
    /**
     * Both elements are flagged non-optional, so the descriptor reports them as required even
     * though each is decoded and encoded as nullable.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.ResponseContext", this, 2).apply {
            addElement("visitorData", false)
            addElement("serviceTrackingParams", false)
        }

    override fun childSerializers() =
        arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            (ResponseContext.childSerializers[1].value as KSerializer<Any>).nullable,
        )

    override fun deserialize(decoder: Decoder): ResponseContext = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var index = 0
        var visitorData: String? = null
        var serviceTrackingParams: List<*>? = null
        // Loop flag, cleared only when the decoder reports DECODE_DONE, so elements are taken in
        // whatever order the input supplies them.
        var fh = true
        while (fh) {
            when (val element = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> fh = false
                0 -> {
                    visitorData = decodeNullableSerializableElement(descriptor, element, String.serializer(), visitorData)
                    // Bit 1 marks visitorData as read. With both elements present the mask ends as
                    // 1 or 2 = 3, and with only serviceTrackingParams it is 2. A repeated key sets
                    // the same bit again and leaves the mask unchanged.
                    index = index or 1
                }
                1 -> {
                    serviceTrackingParams = decodeNullableSerializableElement(
                        descriptor,
                        element,
                        ResponseContext.childSerializers[1].value as KSerializer<Any>,
                        serviceTrackingParams,
                    ) as List<*>?
                    index = index or 2
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // An element absent from the input stays null with its bit clear, while one read as null
        // has its bit set, so the constructor receives enough to tell a missing key from an
        // explicit null.
        ResponseContext(visitorData, index, serviceTrackingParams)
    }

    /**
     * Both elements are written on every call, even when null, unlike a serializer that skips null
     * fields; what a null becomes in the output is up to the format.
     */
    override fun serialize(encoder: Encoder, value: ResponseContext) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.visitorData)
        encodeNullableSerializableElement(
            descriptor,
            1,
            ResponseContext.childSerializers[1].value as KSerializer<Any>,
            value.serviceTrackingParams,
        )
    }
}
