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
 * Converts Section to and from a structure of six optional nullable elements. Strings type,
 * tabname and url sit at indices 0, 2 and 4. Lists of Metapage, Metadata and String sit at indices
 * 1, 3 and 5.
 */
@OptIn(InternalSerializationApi::class)
object SectionSerializer : GeneratedSerializer<ShazamResponseJson.Track.Section> {
    /**
     * The order of these six addElement calls defines the indices 0 to 5 used in every method
     * below and in the Section's childSerializers array. The count 6 must match them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Section",
        this,
        6
    ).also {
        it.addElement("type", true)
        it.addElement("metapages", true)
        it.addElement("tabname", true)
        it.addElement("metadata", true)
        it.addElement("url", true)
        it.addElement("text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 1, 3 and 5 of that array are read. Each one is taken through .value and
        // cast to the list serializer for its element type, then made nullable. The string
        // elements use StringSerializer directly.
        val generatedArray = ShazamResponseJson.Track.Section.childSerializers
        return arrayOf(StringSerializer.nullable, (generatedArray[1].value as KSerializer<List<ShazamResponseJson.Track.Section.Metapage>>).nullable, StringSerializer.nullable, (generatedArray[3].value as KSerializer<List<ShazamResponseJson.Track.Section.Metadata>>).nullable, StringSerializer.nullable, (generatedArray[5].value as KSerializer<List<String>>).nullable)
    }

    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Section {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is fetched once before the loop, so cases 1, 3 and 5 all pick their list
        // serializers from it.
        val generatedArray = ShazamResponseJson.Track.Section.childSerializers
        var flag = true
        // Bits 1, 2, 4, 8, 16 and 32 stand for elements 0 to 5. An input holding only type and url
        // yields 1 or 16 = 17. All six yield 63.
        var maskValue = 0
        var type: String? = null
        var metapages: List<ShazamResponseJson.Track.Section.Metapage>? = null
        var tabname: String? = null
        var metadata: List<ShazamResponseJson.Track.Section.Metadata>? = null
        var url: String? = null
        var text: List<String>? = null
        while (flag) {
            // Keys may come in any order because dispatch goes by element index. -1 ends the loop,
            // and an index outside 0 to 5 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    type = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
                    maskValue = maskValue or 1
                }
                1 -> {
                    metapages = input.decodeNullableSerializableElement(descriptor, 1, generatedArray[1].value as KSerializer<List<ShazamResponseJson.Track.Section.Metapage>?>, metapages)
                    maskValue = maskValue or 2
                }
                2 -> {
                    tabname = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, tabname)
                    maskValue = maskValue or 4
                }
                3 -> {
                    metadata = input.decodeNullableSerializableElement(descriptor, 3, generatedArray[3].value as KSerializer<List<ShazamResponseJson.Track.Section.Metadata>?>, metadata)
                    maskValue = maskValue or 8
                }
                4 -> {
                    url = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, url)
                    maskValue = maskValue or 16
                }
                5 -> {
                    // Here text is decoded as a list of strings, unlike the single-string text of
                    // Metadata.
                    text = input.decodeNullableSerializableElement(descriptor, 5, generatedArray[5].value as KSerializer<List<String>?>, text)
                    maskValue = maskValue or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object only after the loop has seen -1.
        input.endStructure(descriptor)
        // The constructor takes the mask first, then the six values in element index order.
        return ShazamResponseJson.Track.Section(maskValue, type, metapages, tabname, metadata, url, text)
    }

    override fun serialize(encoder: Encoder, value: ShazamResponseJson.Track.Section) {
        val text = value.text
        val url = value.url
        val metadata = value.metadata
        val tabname = value.tabname
        val metapages = value.metapages
        val type = value.type
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The same array supplies the list serializers for elements 1, 3 and 5 when writing.
        val generatedArray = ShazamResponseJson.Track.Section.childSerializers
        // Each element is skipped only when it is null and the encoder does not want defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || type != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || metapages != null) {
            // An empty metapages list is not null, so it is still written as an empty list even
            // when defaults are not encoded. Only a null list is left out.
            output.encodeNullableSerializableElement(descriptor, 1, generatedArray[1].value as KSerializer<List<ShazamResponseJson.Track.Section.Metapage>?>, metapages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || tabname != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, tabname)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || metadata != null) {
            output.encodeNullableSerializableElement(descriptor, 3, generatedArray[3].value as KSerializer<List<ShazamResponseJson.Track.Section.Metadata>?>, metadata)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || url != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, url)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || text != null) {
            // The last element goes through the serializer from entry 5, matching the type used
            // when decoding index 5.
            output.encodeNullableSerializableElement(descriptor, 5, generatedArray[5].value as KSerializer<List<String>?>, text)
        }
        output.endStructure(descriptor)
    }
}
