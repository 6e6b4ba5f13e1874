/*
 * Converts EllavanPlaylist to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin generates. The descriptor lists five optional elements, and
 * childSerializers gives their serializers in the same index order. Both deserialize and serialize
 * address elements by those indices, so all three must change together. Reading starts from empty
 * strings and nulls and overwrites only the elements the input contains. Writing leaves out
 * elements that still hold those values unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPlaylist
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EllavanPlaylistSerializer : GeneratedSerializer<EllavanPlaylist> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPlaylist", this, 5).apply {
            // The true flag marks each element optional, so input missing any key still decodes,
            // with that property left at its default.
            addElement("id", true)
            addElement("title", true)
            addElement("artist", true)
            addElement("thumbnail", true)
            // Index 4 carries the wire name "whitelisted" but is read into and written from
            // songCount, so a count appears under that key in encoded output.
            addElement("whitelisted", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance serves indices 0 to 3. Index 3 and the Int at index 4 are
        // wrapped as nullable because thumbnail and songCount may be null.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): EllavanPlaylist {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var songCount: Int? = null
        var id = ""
        var title = ""
        var artist = ""
        var thumbnail: String? = null
        // Loops until the decoder reports DECODE_DONE. Indices can arrive in any order, and a
        // repeated key overwrites the earlier value.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> title = composite.decodeStringElement(descriptor, 1)
                2 -> artist = composite.decodeStringElement(descriptor, 2)
                3 -> thumbnail = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), thumbnail)
                4 -> songCount = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), songCount)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes after the loop so the format finishes reading the object before the
        // instance is built.
        composite.endStructure(descriptor)
        return EllavanPlaylist(
            id = id,
            title = title,
            artist = artist,
            thumbnail = thumbnail,
            songCount = songCount,
        )
    }

    override fun serialize(encoder: Encoder, value: EllavanPlaylist) {
        val songCount = value.songCount
        val thumbnail = value.thumbnail
        val artist = value.artist
        val title = value.title
        val id = value.id
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each element is written only if the format wants defaults or the value differs from the
        // default deserialize starts from. For example, with id "", thumbnail null and defaults
        // off, only title, artist and a non-null songCount are emitted, and decoding that output
        // restores the same values.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || id != "") {
            composite.encodeStringElement(descriptor, 0, id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            composite.encodeStringElement(descriptor, 1, title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || artist != "") {
            composite.encodeStringElement(descriptor, 2, artist)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || thumbnail != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), thumbnail)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || songCount != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), songCount)
        }
        composite.endStructure(descriptor)
    }
}
