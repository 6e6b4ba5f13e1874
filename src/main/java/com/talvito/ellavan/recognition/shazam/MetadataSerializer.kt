// The plugin's internal descriptor and string serializer are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts the Metadata type to and from a structure of two optional nullable strings: title at
 * index 0 and text at index 1.
 */
@OptIn(InternalSerializationApi::class)
object MetadataSerializer : GeneratedSerializer<ShazamResponseJson.Track.Section.Metadata> {
    /**
     * The count 2 must equal the number of addElement calls. Their order fixes the indices that
     * childSerializers, deserialize and serialize all use. Passing true marks each element
     * optional, so the input may leave it out without an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Section.Metadata",
        this,
        2
    ).also {
        it.addElement("title", true)
        it.addElement("text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Section.Metadata {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each element index i that is read sets bit 1 shl i. If the input holds only "text", the
        // mask ends as 2. The mask is handed to the constructor as its first argument.
        var maskValue = 0
        var title: String? = null
        var text: String? = null
        var flag = true
        while (flag) {
            // -1 means the structure has no more elements. Any other index that is not 0 or 1
            // stops decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                    maskValue = maskValue or 1
                }
                1 -> {
                    text = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
                    maskValue = maskValue or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder leaves this object before its caller
        // reads further.
        input.endStructure(descriptor)
        return ShazamResponseJson.Track.Section.Metadata(maskValue, title, text)
    }

    override fun serialize(encoder: Encoder, value: ShazamResponseJson.Track.Section.Metadata) {
        val text = value.text
        val title = value.title
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null field is skipped unless the encoder asks for defaults. With title null and text
        // "x", and a format that does not encode defaults, only text is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || text != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
        }
        output.endStructure(descriptor)
    }
}
