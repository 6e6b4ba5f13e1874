// StringSerializer and PluginGeneratedSerialDescriptor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tasks.ListBuilder

/**
 * Converts a hub provider's action entry to and from a kotlinx.serialization format. The entry has
 * three optional nullable strings: name, type and uri. Element indices 0 to 2 from the descriptor
 * are used by childSerializers, the decode branches, the seen-bit mask and the encode checks.
 * Decoding reads elements in any order until DECODE_DONE and then builds a ProviderAction from the
 * values and the mask. Encoding writes each element only when it is non-null or the encoder
 * requests defaults.
 */
object ProviderActionSerializer : GeneratedSerializer<ShazamResponseJson.Track.Hub.Provider.ProviderAction> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
            PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Provider.ProviderAction", this, 3).apply {
                // All three elements are registered as optional, so no key is required in the
                // input.
                addElement("name", true)
                addElement("type", true)
                addElement("uri", true)
            }

    /**
     * One string serializer per element in descriptor order; the trailing comma adds no fourth
     * entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ListBuilder.nullable(StringSerializer),
            ListBuilder.nullable(StringSerializer),
            ListBuilder.nullable(StringSerializer),
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Hub.Provider.ProviderAction {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        // Loop flag that only the DECODE_DONE branch clears.
        var copy = true
        // Seen mask: 0x1 name, 0x2 type, 0x4 uri. Input with all three keys gives 0x7, and an
        // empty object gives 0.
        var index = 0
        var component1: String? = null
        var component2: String? = null
        var component3: String? = null

        while (copy) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {

                DECODE_DONE -> {
                    copy = false
                }
                // A repeated name key is decoded again with the earlier value as previousValue,
                // and the last one read wins.
                0 -> {
                    component1 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 0,
                                    deserializer = StringSerializer,
                                    previousValue = component1
                            ); index = index or 0x1
                }
                1 -> {
                    component2 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 1,
                                    deserializer = StringSerializer,
                                    previousValue = component2
                            ); index = index or 0x2
                }
                2 -> {
                    component3 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 2,
                                    deserializer = StringSerializer,
                                    previousValue = component3
                            ); index = index or 0x4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Closing must follow the loop; it is the last read from this structure.
        composite.endStructure(descriptor)

        // The call passes name, type, the mask and uri in that positional order, which must match
        // the ProviderAction constructor's parameters.
        return ShazamResponseJson.Track.Hub.Provider.ProviderAction(component1, component2, index, component3)
    }

    override fun serialize(
            encoder: Encoder,
            value: ShazamResponseJson.Track.Hub.Provider.ProviderAction
            ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // A null name is skipped unless the encoder asks for defaults, so a round trip keeps null
        // fields absent from the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
                || value.name != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = value.name
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
                || value.type != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = value.type
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
                || value.uri != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = StringSerializer,
                value = value.uri
        )

        // This ends the structure opened above, after the at most three element writes.
        compositeEncoder.endStructure(descriptor)

    }
}
