/*
 * Converts a toggle menu item made of a default icon, a default service endpoint and a nullable
 * toggled service endpoint, each handled by its own serializer. Decoding reads elements in the
 * order the decoder presents them and sets bit i of seenFields for element i. It then builds the
 * item from the mask and the three values. Encoding writes all three in index order on every call.
 * The descriptor, childSerializers, the when branches and the constructor arguments must all list
 * defaultIcon, defaultServiceEndpoint and toggledServiceEndpoint as indices 0, 1 and 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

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
import app.innertube.serializers.IconSerializer
import app.innertube.serializers.ToggledServiceEndpointSerializer

@OptIn(InternalSerializationApi::class)
object ToggleMenuServiceRendererSerializer : GeneratedSerializer<Menu.MenuRenderer.Item.ToggleMenuServiceRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.Menu.MenuRenderer.Item.ToggleMenuServiceRenderer",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        // All three are marked required, and none is ever skipped when encoding.
        addElement("defaultIcon", isOptional = false)
        addElement("defaultServiceEndpoint", isOptional = false)
        addElement("toggledServiceEndpoint", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Only the toggled endpoint is nullable. The descriptor uses these entries as the element
     * descriptors for indices 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        IconSerializer,
        DefaultServiceEndpointSerializer,
        ToggledServiceEndpointSerializer.nullable,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item.ToggleMenuServiceRenderer {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            // Every local starts at null, so any element the input lacks reaches the constructor
            // as null with its bit clear.
            var fieldDefaultIcon: Icon? = null
            var fieldDefaultServiceEndpoint: DefaultServiceEndpoint? = null
            var fieldToggledServiceEndpoint: ToggledServiceEndpoint? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // The icon and the default endpoint go through the non-nullable decode,
                        // while the toggled endpoint uses the nullable one.
                        fieldDefaultIcon = decodeSerializableElement(
                            descriptor,
                            0,
                            IconSerializer,
                            fieldDefaultIcon,
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        fieldDefaultServiceEndpoint = decodeSerializableElement(
                            descriptor,
                            1,
                            DefaultServiceEndpointSerializer,
                            fieldDefaultServiceEndpoint,
                        )
                        // Example: a default icon and a default endpoint without a toggled
                        // endpoint give seenFields = 1 or 2 = 3, leaving bit value 4 clear.
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        fieldToggledServiceEndpoint = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ToggledServiceEndpointSerializer,
                            fieldToggledServiceEndpoint,
                        )
                        // With all three present the mask reaches 7.
                        seenFields = seenFields or 4
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // Mask first, then the values in index order.
            Menu.MenuRenderer.Item.ToggleMenuServiceRenderer(
                seenFields,
                fieldDefaultIcon,
                fieldDefaultServiceEndpoint,
                fieldToggledServiceEndpoint,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.Item.ToggleMenuServiceRenderer) {
        val fieldDefaultIcon = value.defaultIcon
        val fieldDefaultServiceEndpoint = value.defaultServiceEndpoint
        val fieldToggledServiceEndpoint = value.toggledServiceEndpoint
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                IconSerializer,
                fieldDefaultIcon,
            )
            encodeSerializableElement(
                descriptor,
                1,
                DefaultServiceEndpointSerializer,
                fieldDefaultServiceEndpoint,
            )
            // A null toggled endpoint is still passed to the encoder through the nullable path,
            // with no presence check.
            encodeNullableSerializableElement(
                descriptor,
                2,
                ToggledServiceEndpointSerializer,
                fieldToggledServiceEndpoint,
            )
        }
    }
}
