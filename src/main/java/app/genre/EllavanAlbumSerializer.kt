/*
 * Converts EllavanAlbum to and from a structured format through the kotlinx.serialization Encoder
 * and Decoder, using a descriptor of seven elements whose indices 0 to 6 tie together the element
 * names, childSerializers, the decode loop and the encode checks. deserialize collects each
 * element it finds into a local, records its presence in a bit mask, and hands the mask and the
 * values to the EllavanAlbum constructor. serialize writes an element only when it is set or the
 * encoder asks for defaults. The element order in the descriptor must stay in step with both
 * methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.genre

import com.talvito.ellavan.search.EllavanAlbum
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EllavanAlbumSerializer : GeneratedSerializer<EllavanAlbum> {
    /**
     * The name is the class's serial name, and the second addElement argument marks every element
     * optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanAlbum", this, 7).apply {
        addElement("id", true)
        addElement("playlistId", true)
        addElement("title", true)
        addElement("artist", true)
        addElement("artistId", true)
        addElement("year", true)
        addElement("thumbnail", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * There is one serializer per element, in descriptor order: id, title and artist are plain
     * strings, and the rest are nullable, with year as an Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EllavanAlbum {
        val structureDecoder = decoder.beginStructure(descriptor)
        var idValue: String? = null
        var playlistIdValue: String? = null
        var titleValue: String? = null
        var artistValue: String? = null
        var artistIdValue: String? = null
        var yearValue: Int? = null
        var thumbnailValue: String? = null
        var decoding = true
        // Bit i is set when element i is read; for input holding only id and year, the mask ends
        // as 1 or 32 = 33.
        var mask = 0
        while (decoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is simply set again.
                    idValue = structureDecoder.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    playlistIdValue = structureDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, playlistIdValue)
                    mask = mask or 2
                }
                2 -> {
                    titleValue = structureDecoder.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    artistValue = structureDecoder.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    artistIdValue = structureDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, artistIdValue)
                    mask = mask or 16
                }
                5 -> {
                    yearValue = structureDecoder.decodeNullableSerializableElement(descriptor, 5, IntSerializer, yearValue)
                    mask = mask or 32
                }
                6 -> {
                    thumbnailValue = structureDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, thumbnailValue)
                    mask = mask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // Elements absent from the input are passed as null with their mask bit clear, so the
        // mask, not the null, shows which ones were missing.
        return EllavanAlbum(mask, idValue, playlistIdValue, titleValue, artistValue, artistIdValue, yearValue, thumbnailValue)
    }

    override fun serialize(encoder: Encoder, value: EllavanAlbum) {
        // All properties are read before the structure opens; the output order follows the
        // descriptor indices, not the order of these reads.
        val thumbnail = value.thumbnail
        val year = value.year
        val artistId = value.artistId
        val artist = value.artist
        val title = value.title
        val playlistId = value.playlistId
        val id = value.id
        val structureEncoder = encoder.beginStructure(descriptor)
        // Each element is skipped unless the encoder asks for defaults or the value is set: a
        // non-empty string here, non-null for the nullable ones below. For example, an album with
        // year null is written without a year key, and decoding that output leaves bit 32 clear.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || id != "") {
            structureEncoder.encodeStringElement(descriptor, 0, id)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || playlistId != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, playlistId)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || title != "") {
            structureEncoder.encodeStringElement(descriptor, 2, title)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || artist != "") {
            structureEncoder.encodeStringElement(descriptor, 3, artist)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || artistId != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, artistId)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 5) || year != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 5, IntSerializer, year)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 6) || thumbnail != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, thumbnail)
        }
        structureEncoder.endStructure(descriptor)
    }
}
