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
 * Converts the Metapage type to and from a structure of two optional nullable strings: image at
 * index 0 and caption at index 1.
 */
@OptIn(InternalSerializationApi::class)
object MetapageSerializer : GeneratedSerializer<ShazamResponseJson.Track.Section.Metapage> {
    /**
     * The count 2 must match the two addElement calls. Adding or reordering an element means
     * changing the indices and mask bits in deserialize and serialize as well.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Section.Metapage",
        this,
        2
    ).also {
        it.addElement("image", true)
        it.addElement("caption", true)
    }

    /**
     * Both entries are nullable string serializers, listed in element index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Section.Metapage {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The mask records which elements appeared: image sets 1 and caption sets 2. An input
        // holding both gives 3, and an empty object gives 0.
        var maskValue = 0
        var image: String? = null
        var caption: String? = null
        var flag = true
        while (flag) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The value read so far is passed in as the previous value. If image occurs
                    // twice, its mask bit is simply set again.
                    image = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, image)
                    maskValue = maskValue or 1
                }
                1 -> {
                    caption = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, caption)
                    maskValue = maskValue or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the element index reports -1, so every key of this
        // object has been consumed.
        input.endStructure(descriptor)
        return ShazamResponseJson.Track.Section.Metapage(maskValue, image, caption)
    }

    override fun serialize(encoder: Encoder, value: ShazamResponseJson.Track.Section.Metapage) {
        val caption = value.caption
        val image = value.image
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when it is non-null or when the encoder wants defaults. A
        // Metapage whose fields are both null, under a format that skips defaults, comes out as an
        // empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || image != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || caption != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, caption)
        }
        output.endStructure(descriptor)
    }
}
