/*
 * Converts EllavanAlbumHeader to and from any kotlinx.serialization format as a structure of seven
 * named elements, all optional: id, playlistId, title, artist, artistId, year and thumbnail. The
 * init block builds the descriptor that both directions share, and childSerializers lists one
 * serializer per element in that same index order. deserialize reads elements in whatever order
 * the decoder yields them and records each index it sees as a bit in a mask, which it passes to
 * the constructor. serialize writes elements in index order and leaves out any that hold their
 * default value, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanAlbumHeader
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
object EllavanAlbumHeaderSerializer: GeneratedSerializer<EllavanAlbumHeader> {
     /**
      * Assigned once in the init block below, and every encode and decode call uses it, so element
      * indices 0 to 6 in the methods must match the addElement order there.
      */
     override val descriptor: SerialDescriptor

     /**
      * Position i of the returned array is the serializer for element i: non-null String for id,
      * title and artist (indices 0, 2 and 3), nullable String for playlistId, artistId and
      * thumbnail, and nullable Int for year.
      */
     override fun childSerializers(): Array<KSerializer<*>> {
        val descriptor1 = String.serializer()
        return arrayOf(descriptor1, String.serializer().nullable, descriptor1, descriptor1, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable)
    }

     override fun deserialize(decoder: Decoder): EllavanAlbumHeader {
        val descriptor1 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor1)
        // num is a presence mask in which element k sets bit 1 shl k; for input holding only id
        // and year, num ends as 1 or 0x20 = 33 and goes to the constructor as its first argument.
        var num = 0
        // Each nullObject slot stays null when its element is absent from the input, so absent
        // fields reach the constructor as null.
        var nullObject: Any? = null
        var nullObject2: Any? = null
        var nullObject3: Any? = null
        var nullObject4: Any? = null
        var nullObject5: Any? = null
        var nullObject6: Any? = null
        var nullObject7: Any? = null
        var bool = true
label1@ while (bool) {
            // The decoder yields element indices in input order, not necessarily 0 to 6, and
            // returns -1 once the structure is exhausted, which ends the loop.
            val num5 = compositeDecoder.decodeElementIndex(descriptor1)
            when (num5) {
                -1 -> {
                    bool = false
                }
                0 -> {
                    nullObject = compositeDecoder.decodeStringElement(descriptor1, 0)
                    num = num or 1
                    continue@label1
                }
                1 -> {
                    // The last argument passes any value already decoded for this element as the
                    // previous value; the cast narrows the result to String?.
                    nullObject2 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 1, String.serializer(), nullObject2) as String?
                    num = num or 2
                    continue@label1
                }
                2 -> {
                    nullObject3 = compositeDecoder.decodeStringElement(descriptor1, 2)
                    num = num or 4
                    continue@label1
                }
                3 -> {
                    nullObject4 = compositeDecoder.decodeStringElement(descriptor1, 3)
                    num = num or 8
                    continue@label1
                }
                4 -> {
                    nullObject5 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 4, String.serializer(), nullObject5) as String?
                    num = num or 0x10
                    continue@label1
                }
                5 -> {
                    nullObject6 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 5, Int.serializer(), nullObject6) as Int?
                    num = num or 0x20
                    continue@label1
                }
                6 -> {
                    nullObject7 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 6, String.serializer(), nullObject7) as String?
                    num = num or 0x40
                    continue@label1
                }
                else -> {
                    // Any index outside 0 to 6 aborts decoding with UnknownFieldException carrying
                    // that index.
                    throw UnknownFieldException(num5)
                }
            }
        }
        // endStructure has to follow the loop so the decoder can close the structure that
        // beginStructure opened before the object is built.
        compositeDecoder.endStructure(descriptor1)
        return EllavanAlbumHeader(num, nullObject as String?, nullObject2 as String?, nullObject3 as String?, nullObject4 as String?, nullObject5 as String?, nullObject6 as Int?, nullObject7 as String?)
    }

     override fun serialize(encoder: Encoder, value: EllavanAlbumHeader) {
        val value2 = value
        val thumbnail = value2.thumbnail
        val year = value2.year
        val artistId = value2.artistId
        val artist = value2.artist
        val title = value2.title
        val playlistId = value2.playlistId
        val id = value2.id
        val descriptor1 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor1)
        // An element is written when the format asks for defaults or when its value differs from
        // the default: id, title and artist are skipped when empty, and the nullable fields are
        // skipped when null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || id != "") {
            compositeEncoder.encodeStringElement(descriptor1, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || playlistId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 1, String.serializer(), playlistId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 2) || title != "") {
            compositeEncoder.encodeStringElement(descriptor1, 2, title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 3) || artist != "") {
            compositeEncoder.encodeStringElement(descriptor1, 3, artist)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 4) || artistId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 4, String.serializer(), artistId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 5) || year != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 5, Int.serializer(), year)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 6) || thumbnail != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 6, String.serializer(), thumbnail)
        }
        compositeEncoder.endStructure(descriptor1)
    }

    /**
     * Elements are registered in index order with isOptional set to true, so input does not have
     * to contain any of the seven.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanAlbumHeader", this, 7)
        pluginDescriptor.addElement("id", true)
        pluginDescriptor.addElement("playlistId", true)
        pluginDescriptor.addElement("title", true)
        pluginDescriptor.addElement("artist", true)
        pluginDescriptor.addElement("artistId", true)
        pluginDescriptor.addElement("year", true)
        pluginDescriptor.addElement("thumbnail", true)
        descriptor = pluginDescriptor
    }
}
