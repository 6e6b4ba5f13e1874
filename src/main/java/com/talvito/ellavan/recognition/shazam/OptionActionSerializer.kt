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
 * Converts a hub option's action entry to and from a kotlinx.serialization format. The entry has
 * four optional nullable strings: name, type, uri and id. The descriptor's element order sets the
 * indices that the decode branches, the mask bits and the encode checks all rely on. Decoding
 * loops over whatever elements the input provides, ORs one bit per element into a mask, and builds
 * an OptionAction from that mask and the four values. Encoding writes each element only if it is
 * non-null or the encoder asks for defaults.
 */
object OptionActionSerializer : GeneratedSerializer<ShazamResponseJson.Track.Hub.Option.OptionAction> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
            PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Option.OptionAction", this, 4).apply {
                // Marked optional like the other three, so an action missing any key still
                // decodes, with that field left null.
                addElement("name", true)
                addElement("type", true)
                addElement("uri", true)
                addElement("id", true)
            }

    /**
     * Four string serializers in descriptor order. The plugin descriptor uses this array for its
     * element descriptors, so it must hold exactly four entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListBuilder.nullable(StringSerializer), ListBuilder.nullable(StringSerializer), ListBuilder.nullable(StringSerializer), ListBuilder.nullable(StringSerializer))

    /**
     * The action type is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Hub.Option.OptionAction {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        // Cleared when decodeElementIndex reports DECODE_DONE, which ends the read loop.
        var copy = true
        // One bit per element: 0x1 name, 0x2 type, 0x4 uri, 0x8 id. For example, an action with
        // only uri and id gives 0xC.
        var index = 0
        var component1: String? = null
        var component2: String? = null
        var component3: String? = null
        var component4: String? = null

        while (copy) {
            // Elements may arrive in any order. Each branch fills only its own component and bit.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> copy = false;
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
                // id is index 3, the last element, so its bit 0x8 is the highest one this mask can
                // hold.
                3 -> {
                    component4 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 3,
                                    deserializer = StringSerializer,
                                    previousValue = component4
                            ); index = index or 0x8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // The structure is closed before the action is built, finishing this object's read in the
        // decoder.
        composite.endStructure(descriptor)



        // The mask comes first, then name, type, uri and id in descriptor order.
        return ShazamResponseJson.Track.Hub.Option.OptionAction(index, component1, component2, component3, component4)
    }

    override fun serialize(
            encoder: Encoder,
            value: ShazamResponseJson.Track.Hub.Option.OptionAction
            ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // With defaults off, a null name produces no output. With defaults on, a null is written
        // explicitly through encodeNullableSerializableElement.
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
        // The id goes through the same null-or-defaults check as the other three, so an action
        // with every field null writes an empty structure when defaults are off.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
                || value.id != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.id
        )

        // This closes the structure after the four conditional writes, however many of them
        // actually ran.
        compositeEncoder.endStructure(descriptor)
    }
}
