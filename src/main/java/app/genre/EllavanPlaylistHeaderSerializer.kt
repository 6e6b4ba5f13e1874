/*
 * Converts a playlist header to and from four serial fields with kotlinx.serialization. The
 * descriptor fixes each field's name and index. childSerializers supplies one serializer per
 * index, deserialize reads the fields in whatever order the decoder yields them, and serialize
 * writes them back. Every field is marked optional: a field missing on input takes a fallback (an
 * empty string, or null for thumbnail), and on output a field equal to that fallback is left out
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPlaylistHeader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EllavanPlaylistHeaderSerializer :
    GeneratedSerializer<EllavanPlaylistHeader> {
    /**
     * The order of addElement calls sets indices 0 to 3, which the when branches in deserialize
     * and the encode calls in serialize use by number, so reordering elements here means
     * renumbering there; the true flag marks each element optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPlaylistHeader", this, 4).also {
            it.addElement("id", true)
            it.addElement("title", true)
            it.addElement("artist", true)
            it.addElement("thumbnail", true)
        }

    /**
     * Entries follow the descriptor's order; only thumbnail at index 3 is wrapped with nullable,
     * matching its nullable decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> { val s = String.serializer(); return arrayOf(s, s, s, s.nullable) }

    override fun deserialize(decoder: Decoder): EllavanPlaylistHeader {
        val d = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var artist: String? = null
        var thumbnail: String? = null
        var cont = true
        while (cont) {
            // The loop ends on -1; any index other than 0 to 3 throws UnknownFieldException.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> id = d.decodeStringElement(descriptor, 0)
                1 -> title = d.decodeStringElement(descriptor, 1)
                2 -> artist = d.decodeStringElement(descriptor, 2)
                3 -> thumbnail = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), thumbnail)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: input carrying only title "A" yields id "", artist "" and thumbnail null.
        return EllavanPlaylistHeader(id ?: "", title ?: "", artist ?: "", thumbnail)
    }

    override fun serialize(encoder: Encoder, value: EllavanPlaylistHeader) {
        val c = encoder.beginStructure(descriptor)
        // Each field is written when the encoder wants defaults or when it differs from the
        // fallback deserialize uses, so a field left out reads back as the same value.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.id != "") c.encodeStringElement(descriptor, 0, value.id)
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.title != "") c.encodeStringElement(descriptor, 1, value.title)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.artist != "") c.encodeStringElement(descriptor, 2, value.artist)
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.thumbnail != null) c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.thumbnail)
        c.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
