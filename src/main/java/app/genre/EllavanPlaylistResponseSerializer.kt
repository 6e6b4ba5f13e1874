/*
 * Converts a playlist search response to and from four serial fields: a header, a track list, a
 * total and a whitelisted count. The header goes through the playlist header serializer and the
 * track list through entry 1 of the response class's own childSerializers table. Both counts are
 * written as plain Ints. deserialize collects fields in any order and fills in defaults for absent
 * ones. serialize skips any field equal to that default unless the format asks for defaults, so
 * each omitted field reads back unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPlaylistHeader
import com.talvito.ellavan.search.EllavanPlaylistResponse
import com.talvito.ellavan.search.EllavanTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EllavanPlaylistResponseSerializer :
    GeneratedSerializer<EllavanPlaylistResponse> {
    /**
     * Element order fixes indices 0 to 3, which deserialize and serialize both use; all four
     * elements are optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPlaylistResponse", this, 4).also {
            it.addElement("playlist", true)
            it.addElement("tracks", true)
            it.addElement("total", true)
            it.addElement("whitelisted", true)
        }

    /**
     * The tracks serializer is taken from EllavanPlaylistResponse's own lazy childSerializers table
     * at index 1, so that table must stay aligned with this descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(EllavanPlaylistHeaderSerializer, EllavanPlaylistResponse.childSerializers[1].value, Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): EllavanPlaylistResponse {
        val d = decoder.beginStructure(descriptor)
        var playlist: EllavanPlaylistHeader? = null
        var tracks: List<EllavanTrack>? = null
        // Both counts start at 0, so input without total or whitelisted yields 0 for them.
        var total = 0
        var whitelisted = 0
        var cont = true
        while (cont) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                // The current playlist value is passed as the previous value, which formats that
                // merge repeated elements may use.
                0 -> playlist = d.decodeSerializableElement(descriptor, 0, EllavanPlaylistHeaderSerializer, playlist)
                // The serializer is cast to KSerializer<List<EllavanTrack>> without a check. This relies
                // on childSerializers[1] serializing a list of tracks.
                1 -> tracks = d.decodeSerializableElement(
                    descriptor, 1,
                    EllavanPlaylistResponse.childSerializers[1].value as KSerializer<List<EllavanTrack>>,
                    tracks,
                )
                2 -> total = d.decodeIntElement(descriptor, 2)
                3 -> whitelisted = d.decodeIntElement(descriptor, 3)
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure is called after the loop has seen -1 and before the response is built, so
        // the decoder closes the structure first.
        d.endStructure(descriptor)
        // A missing playlist becomes EllavanPlaylistHeader(), which is the same default that
        // serialize compares against when deciding whether to omit it.
        return EllavanPlaylistResponse(playlist ?: EllavanPlaylistHeader(), tracks ?: emptyList(), total, whitelisted)
    }

    override fun serialize(encoder: Encoder, value: EllavanPlaylistResponse) {
        val c = encoder.beginStructure(descriptor)
        // The header is compared with a freshly built EllavanPlaylistHeader() using equals, so a
        // header equal to that default is omitted.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.playlist != EllavanPlaylistHeader()) {
            c.encodeSerializableElement(descriptor, 0, EllavanPlaylistHeaderSerializer, value.playlist)
        }
        // An empty track list is omitted, and deserialize turns a missing list back into
        // emptyList(), so both sides agree.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.tracks != emptyList<EllavanTrack>()) {
            c.encodeSerializableElement(
                descriptor, 1,
                EllavanPlaylistResponse.childSerializers[1].value as KSerializer<List<EllavanTrack>>,
                value.tracks,
            )
        }
        // Zero counts are dropped. For example, total 0 and whitelisted 5 writes only whitelisted,
        // and reading that back gives total 0 again.
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.total != 0) c.encodeIntElement(descriptor, 2, value.total)
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.whitelisted != 0) c.encodeIntElement(descriptor, 3, value.whitelisted)
        c.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
