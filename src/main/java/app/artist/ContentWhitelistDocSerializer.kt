// The plugin's descriptor and exception classes are internal to kotlinx.serialization.
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.artist

import com.talvito.ellavan.utils.ContentWhitelistDoc
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written counterpart of a plugin serializer. The element order in the descriptor,
 * childSerializers and the decode/encode indices must stay identical, since each field is
 * addressed only by its index (0 = id … 13 = thumbnail).
 */
object ContentWhitelistDocSerializer : GeneratedSerializer<ContentWhitelistDoc> {
    /**
     * All 14 elements are optional, so any subset of keys, including none, decodes without a
     * missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.utils.ContentWhitelistDoc", this, 14).apply {
            addElement("id", isOptional = true)
            addElement("artistId", isOptional = true)
            addElement("name", isOptional = true)
            addElement("artistName", isOptional = true)
            addElement("isFemale", isOptional = true)
            addElement("isChasid", isOptional = true)
            addElement("isGenZ", isOptional = true)
            addElement("isKids", isOptional = true)
            addElement("isKidZone", isOptional = true)
            addElement("isAmerican", isOptional = true)
            addElement("isFamous", isOptional = true)
            addElement("isDJ", isOptional = true)
            addElement("isGroup", isOptional = true)
            addElement("thumbnail", isOptional = true)
        }

    /**
     * Index 0 is the only non-nullable element: id is decoded as a plain String, so an explicit
     * null for id fails while null is accepted for every other field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable
    )

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()

    /**
     * Fields absent from the input stay null here; the bitMask tells the constructor which ones
     * were really read.
     */
    override fun deserialize(decoder: Decoder): ContentWhitelistDoc {
        val descriptor = descriptor
        val editor = decoder.beginStructure(descriptor)
        // Bit i is set when element i was decoded. For example, input holding only id and name
        // gives 1 or 4 = 5, and 0 means an empty object.
        var bitMask = 0
        var id: String? = null
        var artistId: String? = null
        var name: String? = null
        var artistName: String? = null
        var isFemale: Boolean? = null
        var isChasid: Boolean? = null
        var isGenZ: Boolean? = null
        var isKids: Boolean? = null
        var isKidZone: Boolean? = null
        var isAmerican: Boolean? = null
        var isFamous: Boolean? = null
        var isDJ: Boolean? = null
        var isGroup: Boolean? = null
        var thumbnail: String? = null

        var loop = true
        while (loop) {
            // Elements may arrive in any order. A repeated key is decoded again and the later
            // value wins; the current value is passed in as the previous one.
            when (val idx = editor.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { id = editor.decodeStringElement(descriptor, idx); bitMask = bitMask or 1 }
                1 -> { artistId = editor.decodeNullableSerializableElement(descriptor, idx, String.serializer(), artistId); bitMask = bitMask or 2 }
                2 -> { name = editor.decodeNullableSerializableElement(descriptor, idx, String.serializer(), name); bitMask = bitMask or 4 }
                3 -> { artistName = editor.decodeNullableSerializableElement(descriptor, idx, String.serializer(), artistName); bitMask = bitMask or 8 }
                4 -> { isFemale = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isFemale); bitMask = bitMask or 16 }
                5 -> { isChasid = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isChasid); bitMask = bitMask or 32 }
                6 -> { isGenZ = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isGenZ); bitMask = bitMask or 64 }
                7 -> { isKids = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isKids); bitMask = bitMask or 128 }
                8 -> { isKidZone = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isKidZone); bitMask = bitMask or 256 }
                9 -> { isAmerican = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isAmerican); bitMask = bitMask or 512 }
                10 -> { isFamous = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isFamous); bitMask = bitMask or 1024 }
                11 -> { isDJ = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isDJ); bitMask = bitMask or 2048 }
                12 -> { isGroup = editor.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), isGroup); bitMask = bitMask or 4096 }
                // Index 13 is the highest, so 8192 is the top bit used; adding fields beyond 31
                // would overflow this Int mask.
                13 -> { thumbnail = editor.decodeNullableSerializableElement(descriptor, idx, String.serializer(), thumbnail); bitMask = bitMask or 8192 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure must run after DECODE_DONE so the decoder can consume the closing token; an
        // UnknownFieldException skips it.
        editor.endStructure(descriptor)
        // The mask comes first, matching the synthetic constructor that fills in defaults for
        // fields whose bit is 0.
        return ContentWhitelistDoc(
            bitMask, id, artistId, name, artistName,
            isFemale, isChasid, isGenZ, isKids, isKidZone,
            isAmerican, isFamous, isDJ, isGroup, thumbnail
        )
    }

    /**
     * A field is written only when it differs from its default or the format asks for defaults.
     * Round-tripping an all-default value therefore produces an empty object.
     */
    override fun serialize(encoder: Encoder, value: ContentWhitelistDoc) {
        val descriptor = descriptor
        val editor = encoder.beginStructure(descriptor)
        // For id the default is the empty string, so id = "" is omitted while other fields are
        // omitted only when null.
        if (editor.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            editor.encodeStringElement(descriptor, 0, value.id)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 1) || value.artistId != null) {
            editor.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.artistId)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            editor.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 3) || value.artistName != null) {
            editor.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.artistName)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 4) || value.isFemale != null) {
            editor.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isFemale)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 5) || value.isChasid != null) {
            editor.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.isChasid)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 6) || value.isGenZ != null) {
            editor.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.isGenZ)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 7) || value.isKids != null) {
            editor.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.isKids)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 8) || value.isKidZone != null) {
            editor.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.isKidZone)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 9) || value.isAmerican != null) {
            editor.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.isAmerican)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 10) || value.isFamous != null) {
            editor.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.isFamous)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 11) || value.isDJ != null) {
            editor.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.isDJ)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 12) || value.isGroup != null) {
            editor.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.isGroup)
        }
        if (editor.shouldEncodeElementDefault(descriptor, 13) || value.thumbnail != null) {
            editor.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.thumbnail)
        }
        editor.endStructure(descriptor)
    }
}
