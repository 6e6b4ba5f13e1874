/*
 * Converts a SearchEndpoint, made of an optional params string and a required query string, to and
 * from a kotlinx.serialization structure. The descriptor, childSerializers, deserialize and
 * serialize all place params at index 0 and query at index 1. Decoding stores each element it
 * meets, marks it in a bit mask, and passes the mask first to the SearchEndpoint constructor.
 * Encoding writes both elements on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.SearchEndpoint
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
object SearchEndpointSerializer : GeneratedSerializer<SearchEndpoint> {
    /**
     * Both elements are flagged non-optional, even though params may hold null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.SearchEndpoint", this, 2).apply {
            addElement("params", false)
            addElement("query", false)
        }

    /**
     * params gets the nullable String serializer and query the plain one, matching how each is
     * decoded and encoded below.
     */
    override fun childSerializers() =
        arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer())

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var index = 0
        var params: String? = null
        // Stays null if the input has no query key, and in that case bit 2 stays clear.
        var query: String? = null
        var fh = true
        while (fh) {
            when (val element = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> fh = false
                0 -> {
                    params = decodeNullableSerializableElement(descriptor, element, String.serializer(), params)
                    // Bit 1 is set even when params decodes to null, so the mask separates an
                    // explicit null from a missing key.
                    index = index or 1
                }
                1 -> {
                    query = decodeStringElement(descriptor, element)
                    // With both keys present the mask is 1 or 2 = 3, and query alone gives 2.
                    index = index or 2
                }
                else -> throw UnknownFieldException(element)
            }
        }
        SearchEndpoint(
            index,
            params,
            query,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchEndpoint) = encoder.encodeStructure(descriptor) {
        // params is written even when null, and the null is handed to the format as is.
        encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.params,
        )
        // encodeStringElement takes a non-null String, so value.query cannot be null at this
        // point.
        encodeStringElement(descriptor, 1, value.query)
    }
}
