/*
 * Converts AccountMenuResponse to and from any kotlinx.serialization format as a structure with
 * one element, "actions". The descriptor, childSerializers, deserialize and serialize all take
 * that element's serializer from slot 0 of AccountMenuResponse.lazyChildSerializers. Decoding
 * reads element indices until the decoder signals the end, then builds the object from a seen-mask
 * and the decoded value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package briredex

import com.obdenix.innertube.models.response.AccountMenuResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AccountMenuResponseSerializer : GeneratedSerializer<AccountMenuResponse> {
    /**
     * The descriptor receives this object, so it can get element descriptors from
     * childSerializers. false marks "actions" as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.AccountMenuResponse", AccountMenuResponseSerializer, 1).apply {
        addElement("actions", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AccountMenuResponse.lazyChildSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): AccountMenuResponse {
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
                    // If "actions" appears twice, the list read the first time is passed in as the
                    // previous value.
                    actions = input.decodeSerializableElement(descriptor, 0, AccountMenuResponse.lazyChildSerializers[0].value, actions) as List<*>?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For {} the loop stops on the first index, so the constructor gets mask 0 and null. With
        // "actions" present it gets mask 1 and the list.
        return AccountMenuResponse(seenMask, actions)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AccountMenuResponse) {
        val output = encoder.beginStructure(descriptor)

        // "actions" is written every time, with no check for a default value.
        output.encodeSerializableElement(descriptor, 0, AccountMenuResponse.lazyChildSerializers[0].value as KSerializer<Any?>, value.actions)

        output.endStructure(descriptor)
    }

    /**
     * Empty because AccountMenuResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
