/*
 * Converts the request Context, whose four elements client, thirdParty, request and user each have
 * their own serializer. Decoding walks the element indices the decoder yields, stores each value
 * and sets bit i of seenFields for element i. It then builds the Context from the mask and the
 * values. Encoding always writes client. It writes each of the other three only when it differs
 * from its unset state or when the format asks for defaults. The unset state is null for
 * thirdParty, and a newly built Request or User for the other two. The descriptor,
 * childSerializers, the when branches and the constructor share one index order.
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

@OptIn(InternalSerializationApi::class)
object ContextSerializer : GeneratedSerializer<Context> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.Context",
        generatedSerializer = this,
        elementsCount = 4,
    ).apply {
        // Only client is required. The other three are optional, which lets serialize leave them
        // out.
        addElement("client", isOptional = false)
        addElement("thirdParty", isOptional = true)
        addElement("request", isOptional = true)
        addElement("user", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * thirdParty is the only nullable entry, matching its nullable decode and encode; the
     * descriptor takes element descriptors from this array by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        ClientSerializer,
        ThirdPartySerializer.nullable,
        RequestSerializer,
        UserSerializer,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): Context {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            // All four locals start at null, so any element the input lacks stays null with its
            // bit clear.
            var fieldClient: Context.Client? = null
            var fieldThirdParty: Context.ThirdParty? = null
            var fieldRequest: Context.Request? = null
            var fieldUser: Context.User? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        fieldClient = decodeSerializableElement(
                            descriptor,
                            0,
                            ClientSerializer,
                            fieldClient,
                        )
                        // Example: a payload holding only client and user yields seenFields = 1 or
                        // 8 = 9.
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        fieldThirdParty = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ThirdPartySerializer,
                            fieldThirdParty,
                        )
                        // thirdParty sets bit value 2 whether it was read as a value or as null.
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        fieldRequest = decodeSerializableElement(
                            descriptor,
                            2,
                            RequestSerializer,
                            fieldRequest,
                        )
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        fieldUser = decodeSerializableElement(
                            descriptor,
                            3,
                            UserSerializer,
                            fieldUser,
                        )
                        seenFields = seenFields or 8
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // The mask goes in first, and the values follow in descriptor index order.
            Context(
                seenFields,
                fieldClient,
                fieldThirdParty,
                fieldRequest,
                fieldUser,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Context) {
        // The locals are read in a different order than they are written. The writes below follow
        // element indices 0 to 3, not this order.
        val fieldClient = value.client
        val fieldUser = value.user
        val fieldRequest = value.request
        val fieldThirdParty = value.thirdParty
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ClientSerializer,
                fieldClient,
            )
            // thirdParty is skipped when null, unless the format encodes defaults.
            if (shouldEncodeElementDefault(descriptor, 1) ||
                fieldThirdParty != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    ThirdPartySerializer,
                    fieldThirdParty,
                )
            }
            // request is compared by equals with a Context.Request() built on each call. A value
            // equal to it produces no "request" key unless shouldEncodeElementDefault returns true
            // for index 2.
            if (shouldEncodeElementDefault(descriptor, 2) ||
                fieldRequest != Context.Request()
            ) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    RequestSerializer,
                    fieldRequest,
                )
            }
            // Same rule for user: a value equal to a new Context.User() is left out unless
            // defaults are encoded for index 3.
            if (shouldEncodeElementDefault(descriptor, 3) ||
                fieldUser != Context.User()
            ) {
                encodeSerializableElement(
                    descriptor,
                    3,
                    UserSerializer,
                    fieldUser,
                )
            }
        }
    }
}
