/*
 * Maps the request client description, ten string fields, to and from a kotlinx.serialization
 * format. Indices 0 to 9 must name the same field, in the same order, in descriptor,
 * childSerializers, the deserialize loop and serialize. The constructor takes the seen-bitmask
 * followed by the ten values in that order. The non-null strings clientName, clientVersion, gl and
 * hl use the plain string element calls, while the nullable ones go through a nullable string
 * path. On output, the five elements registered as optional are left out when null unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ClientSerializer : GeneratedSerializer<Context.Client> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Context.Client", this, 10).apply {
            // The boolean is isOptional: indices 2 to 6 are optional, while gl, hl and visitorData
            // at 7 to 9 are not, even though visitorData is nullable.
            addElement("clientName", false)
            addElement("clientVersion", false)
            addElement("osName", true)
            addElement("osVersion", true)
            addElement("deviceMake", true)
            addElement("deviceModel", true)
            addElement("androidSdkVersion", true)
            addElement("gl", false)
            addElement("hl", false)
            addElement("visitorData", false)
        }

    /**
     * Index 9 pairs a nullable serializer with an unconditional write in serialize, because it is
     * nullable but not optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
             String.serializer(),
             String.serializer(),
             String.serializer().nullable,
             String.serializer().nullable,
             String.serializer().nullable,
             String.serializer().nullable,
             String.serializer().nullable,
             String.serializer(),
             String.serializer(),
             String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): Context.Client {
        val input = decoder.beginStructure(descriptor)
        // Element k sets bit 1 shl k, from 0x1 up to 0x200; input with only clientName,
        // clientVersion, gl and hl gives 0x1 or 0x2 or 0x80 or 0x100 = 0x183.
        var seenItems = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        // i is the loop flag and drops to 0 only when decodeElementIndex returns -1 for the end of
        // the structure; an index outside 0 to 9 throws UnknownFieldException.
        var i = 1
        while (i != 0) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    // decodeStringElement yields a non-null String, matching the non-nullable
                    // serializer listed for this index.
                    local0 = input.decodeStringElement(descriptor, 0)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    seenItems = seenItems or 0x2
                }
                2 -> {
                    // An explicit null in the input is accepted and still sets the bit. A present
                    // null and an absent key therefore differ in seenItems, but both leave local2
                    // null.
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    seenItems = seenItems or 0x4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                    seenItems = seenItems or 0x8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                    seenItems = seenItems or 0x10
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                    seenItems = seenItems or 0x20
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                    seenItems = seenItems or 0x40
                }
                7 -> {
                    local7 = input.decodeStringElement(descriptor, 7)
                    seenItems = seenItems or 0x80
                }
                8 -> {
                    local8 = input.decodeStringElement(descriptor, 8)
                    seenItems = seenItems or 0x100
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
                    seenItems = seenItems or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder finishes this object before the
        // constructor runs and control returns to the caller.
        input.endStructure(descriptor)
        // Arguments follow descriptor order: the mask, then local0 through local9.
        return Context.Client(
            seenItems,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
        )
    }

    override fun serialize(encoder: Encoder, value: Context.Client) {
        val output = encoder.beginStructure(descriptor)
            output.encodeStringElement(descriptor, 0, value.clientName)
            output.encodeStringElement(descriptor, 1, value.clientVersion)
            // shouldEncodeElementDefault reports whether the encoder wants default values written.
            // If it does not and osName is null, the key is omitted, and reading that output back
            // leaves bit 0x4 clear. The same rule governs indices 3 to 6 below.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.osName != null) {
                output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.osName)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.osVersion != null) {
                output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.osVersion)
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.deviceMake != null) {
                output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.deviceMake)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.deviceModel != null) {
                output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.deviceModel)
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.androidSdkVersion != null) {
                output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.androidSdkVersion)
            }
            // gl and hl are required and non-null, so they are always written with the plain
            // string call.
            output.encodeStringElement(descriptor, 7, value.gl)
            output.encodeStringElement(descriptor, 8, value.hl)
            // visitorData is written even when null, because its element is not optional; a null
            // value appears as an explicit null.
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.visitorData)
        output.endStructure(descriptor)
    }

    /**
     * Context.Client has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
