/*
 * Reads and writes a podcast channel header through five optional serial fields with
 * kotlinx.serialization: id and name as non-null strings, and thumbnail, banner and description as
 * nullable strings. The descriptor's element order sets the indices that childSerializers,
 * deserialize and serialize all share. On input, fields may arrive in any order and absent ones
 * fall back to an empty string or null. On output, a field equal to that fallback is skipped
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastChannelHeader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EllavanPodcastChannelHeaderSerializer :
    GeneratedSerializer<EllavanPodcastChannelHeader> {
    /**
     * Five elements take indices 0 to 4. Adding one needs a matching entry in childSerializers, a
     * when branch in deserialize and an encode line in serialize, all with the same index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastChannelHeader", this, 5).also {
            it.addElement("id", true)
            it.addElement("name", true)
            it.addElement("thumbnail", true)
            it.addElement("banner", true)
            it.addElement("description", true)
        }

    /**
     * Indices 0 and 1 use the plain String serializer; indices 2 to 4 wrap it with nullable,
     * matching the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> { val s = String.serializer(); return arrayOf(s, s, s.nullable, s.nullable, s.nullable) }

    override fun deserialize(decoder: Decoder): EllavanPodcastChannelHeader {
        val d = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var thumbnail: String? = null
        var banner: String? = null
        var description: String? = null
        var cont = true
        while (cont) {
            // The loop ends on -1; any index other than 0 to 4 throws UnknownFieldException.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> id = d.decodeStringElement(descriptor, 0)
                1 -> name = d.decodeStringElement(descriptor, 1)
                // Nullable decoding accepts an explicit null in the input for thumbnail, banner
                // and description, and the field then stays null.
                2 -> thumbnail = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), thumbnail)
                3 -> banner = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), banner)
                4 -> description = d.decodeNullableSerializableElement(descriptor, 4, String.serializer(), description)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: input with only name "N" and banner "B" gives id "", with thumbnail and
        // description null.
        return EllavanPodcastChannelHeader(id ?: "", name ?: "", thumbnail, banner, description)
    }

    override fun serialize(encoder: Encoder, value: EllavanPodcastChannelHeader) {
        val c = encoder.beginStructure(descriptor)
        // Each field is written when the encoder wants defaults or when it differs from the
        // fallback deserialize uses, so an empty id or a null banner is left out by default.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.id != "") c.encodeStringElement(descriptor, 0, value.id)
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.name != "") c.encodeStringElement(descriptor, 1, value.name)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.thumbnail != null) c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.thumbnail)
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.banner != null) c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.banner)
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.description != null) c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
        c.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
