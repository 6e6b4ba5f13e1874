/*
 * Converts YouTubeLocale to and from a two-element structure of strings, gl and hl. Both are
 * required: decoding sets one bit per key and fails unless both appear, and encoding always writes
 * both as plain strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.YouTubeLocale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object YouTubeLocaleSerializer : GeneratedSerializer<YouTubeLocale> {
    /**
     * Two non-null String serializers, gl first and then hl.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): YouTubeLocale = decoder.beginStructure(descriptor).run {
        var gl: String? = null
        var hl: String? = null
        // Bit 0 is for gl and bit 1 for hl; input with only gl gives 0b01, which fails the 0b11
        // check.
        var seen = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // Read as a primitive string; a repeated key overwrites the earlier value.
                    gl = decodeStringElement(descriptor, 0)
                    seen = seen or 0b1
                }
                1 -> {
                    hl = decodeStringElement(descriptor, 1)
                    seen = seen or 0b10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure before the presence check.
        endStructure(descriptor)

        // Every element is required
        if ((seen and 0b11) != 0b11) throwMissingFieldException(seen, 0b11, descriptor)

        // Both assertions hold after the check, since each local was assigned a decoded string.
        YouTubeLocale(
            gl = gl!!,
            hl = hl!!
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.YouTubeLocale",
        YouTubeLocaleSerializer,
        2
    ).apply {
        // Neither key is optional.
        addElement("gl", false)
        addElement("hl", false)
    }

    /**
     * Writes gl and then hl in index order with no null handling, since both are non-null strings.
     */
    override fun serialize(encoder: Encoder, value: YouTubeLocale) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.gl)
        encodeStringElement(descriptor, 1, value.hl)
        endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
