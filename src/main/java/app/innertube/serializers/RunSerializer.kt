/*
 * Converts a Run, made of a required text string and an optional navigation endpoint, to and from
 * a kotlinx.serialization structure. Index 0 is handled as a plain string element, and index 1 is
 * delegated to NavigationEndpointSerializer, wrapped to allow null. Decoding records the indices
 * it sees in a bit mask that is passed first to the Run constructor, while encoding writes both
 * elements on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.NavigationEndpoint
import com.obdenix.innertube.models.Run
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
object RunSerializer : GeneratedSerializer<Run> {
    /**
     * Neither element is flagged optional, so the descriptor treats both keys as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Run", this, 2).apply {
            addElement("text", false)
            addElement("navigationEndpoint", false)
        }

    /**
     * Text uses the non-nullable String serializer, matching the decodeStringElement and
     * encodeStringElement calls below; only navigationEndpoint accepts null.
     */
    override fun childSerializers() =
        arrayOf<KSerializer<*>>(String.serializer(), NavigationEndpointSerializer.nullable)

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Starts as null, so a missing text key reaches the constructor as null with bit 1 clear.
        var text: String? = null
        var navigationEndpoint: NavigationEndpoint? = null
        var fh = true
        // bit mask of the elements that were read
        var index = 0
        while (fh) {
            when (val element = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> fh = false
                0 -> {
                    // Reads text as a non-nullable string, unlike navigationEndpoint, which may
                    // decode to null.
                    text = decodeStringElement(descriptor, element)
                    index = index or 1
                }
                1 -> {
                    navigationEndpoint = decodeNullableSerializableElement(
                        descriptor,
                        element,
                        NavigationEndpointSerializer,
                        navigationEndpoint,
                    )
                    // With both elements present the mask is 3, and a run carrying text alone
                    // yields 1.
                    index = index or 2
                }
                else -> throw UnknownFieldException(element)
            }
        }
        Run(
            index,
            text,
            navigationEndpoint,
        )
    }

    override fun serialize(encoder: Encoder, value: Run) = encoder.encodeStructure(descriptor) {
        // encodeStringElement takes a non-null String, so value.text is written without a null
        // check.
        encodeStringElement(descriptor, 0, value.text)
        // navigationEndpoint is written even when null; the nullable form of the call lets the
        // format record the null.
        encodeNullableSerializableElement(
            descriptor,
            1,
            NavigationEndpointSerializer,
            value.navigationEndpoint,
        )
    }
}
