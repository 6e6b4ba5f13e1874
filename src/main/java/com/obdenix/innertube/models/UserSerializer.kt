/*
 * Converts Context.User to and from a structure with two optional elements: lockedSafetyMode as a
 * Boolean and onBehalfOfUser as a nullable String. serialize writes each element only when it is
 * not false or null, or when the encoder asks for defaults. deserialize starts from false and
 * null, overwrites them with whatever keys arrive in any order, and passes a bit mask of the keys
 * seen to the constructor as seen1. Index 0 is lockedSafetyMode and index 1 is onBehalfOfUser in
 * the descriptor, both methods and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserSerializer : GeneratedSerializer<Context.User> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.Context.User",
            this,
            2,
        ).also {
            it.addElement("lockedSafetyMode", true)
            it.addElement("onBehalfOfUser", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: Context.User,
    ) {
        val lockedSafetyMode = value.lockedSafetyMode

        val desc: SerialDescriptor = descriptor
        val out: CompositeEncoder = encoder.beginStructure(desc)

        // Example: with lockedSafetyMode false and an encoder that skips defaults, the key is left
        // out; a true value is always written.
        if (out.shouldEncodeElementDefault(desc, 0) || lockedSafetyMode) {
            out.encodeBooleanElement(desc, 0, lockedSafetyMode)
        }
        if (out.shouldEncodeElementDefault(desc, 1) || value.onBehalfOfUser !== null) {
            out.encodeNullableSerializableElement(
                desc,
                1,
                String.serializer(),
                value.onBehalfOfUser,
            )
        }

        out.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Context.User {
        val desc: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        var bitMask0: Int = 0
        var local0 = false
        var local2: String? = null

        var loopIndex = 0
        loop@ while (true) {
            loopIndex = input.decodeElementIndex(desc)
            when (loopIndex) {
                // DECODE_DONE is the same -1 that the other serializers in this package test for
                // as a literal.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeBooleanElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local2 =
                        input.decodeNullableSerializableElement<String>(
                            desc,
                            1,
                            String.serializer(),
                            local2,
                        )
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        }

        input.endStructure(desc)

        // The arguments are passed by name, so their order here has no effect even though it
        // differs from the element order. An input holding only onBehalfOfUser gives mask 0x2 and
        // lockedSafetyMode false.
        return Context.User(seen1 = bitMask0, onBehalfOfUser = local2, lockedSafetyMode = local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer().nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
