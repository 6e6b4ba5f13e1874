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
 * Converts Share to and from a structure of eight optional nullable strings: subject, text, href,
 * image, twitter, html, avatar and snapchat, at indices 0 to 7 in that order.
 */
@OptIn(InternalSerializationApi::class)
object ShareSerializer : GeneratedSerializer<ShazamResponseJson.Track.Share> {
    /**
     * The eight names given here are the keys matched in the input. Their order sets the indices,
     * the mask bits and the constructor argument order used below. The count 8 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Share",
        this,
        8
    ).also {
        it.addElement("subject", true)
        it.addElement("text", true)
        it.addElement("href", true)
        it.addElement("image", true)
        it.addElement("twitter", true)
        it.addElement("html", true)
        it.addElement("avatar", true)
        it.addElement("snapchat", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // There is one nullable string serializer per element, listed in the same index order as
        // the descriptor.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Share {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The mask bits are subject 1, text 2, href 4, image 8, twitter 16, html 32, avatar 64 and
        // snapchat 128. An input with only subject, href and snapchat yields 1 + 4 + 128 = 133. A
        // full input yields 255.
        var maskValue = 0
        var subject: String? = null
        var text: String? = null
        var href: String? = null
        var image: String? = null
        var twitter: String? = null
        var html: String? = null
        var avatar: String? = null
        var snapchat: String? = null
        var flag = true
        while (flag) {
            // The loop runs until the decoder returns -1, so keys can arrive in any order. An
            // index above 7 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The value already read is passed back as the previous value. A repeated key
                    // reaches the same branch and sets the same bit again.
                    subject = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, subject)
                    maskValue = maskValue or 1
                }
                1 -> {
                    text = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
                    maskValue = maskValue or 2
                }
                2 -> {
                    href = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, href)
                    maskValue = maskValue or 4
                }
                3 -> {
                    image = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, image)
                    maskValue = maskValue or 8
                }
                4 -> {
                    twitter = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, twitter)
                    maskValue = maskValue or 16
                }
                5 -> {
                    html = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, html)
                    maskValue = maskValue or 32
                }
                6 -> {
                    avatar = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, avatar)
                    maskValue = maskValue or 64
                }
                7 -> {
                    snapchat = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, snapchat)
                    maskValue = maskValue or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called only once all elements have been read, so the decoder finishes
        // this object before returning to its caller.
        input.endStructure(descriptor)
        // The constructor receives the mask followed by the eight strings in element index order.
        // Swapping two arguments would put each value into the wrong field.
        return ShazamResponseJson.Track.Share(maskValue, subject, text, href, image, twitter, html, avatar, snapchat)
    }

    override fun serialize(encoder: Encoder, value: ShazamResponseJson.Track.Share) {
        val snapchat = value.snapchat
        val avatar = value.avatar
        val html = value.html
        val twitter = value.twitter
        val image = value.image
        val href = value.href
        val text = value.text
        val subject = value.subject
        // Encoding walks indices 0 to 7 in descriptor order, whatever order the locals above were
        // read in.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null field is left out unless the encoder asks for defaults. A Share holding only
        // href, under a format that skips defaults, writes just that one element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || subject != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, subject)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || text != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || href != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, href)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || image != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || twitter != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, twitter)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || html != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, html)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || avatar != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, avatar)
        }
        // Snapchat is the last element, index 7. After it the structure is closed with
        // endStructure.
        if (output.shouldEncodeElementDefault(descriptor, 7) || snapchat != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, snapchat)
        }
        output.endStructure(descriptor)
    }
}
