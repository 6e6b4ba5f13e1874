/*
 * Converts EllavanPodcastGenreKind to and from a kotlinx.serialization structure with two optional
 * String elements, id and title. deserialize loops over the indices the decoder reports and
 * records each one in a presence mask. serialize writes only non-empty strings, unless the format
 * asks for defaults. Both directions rely on the descriptor that the init block builds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastGenreKind
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EllavanPodcastGenreKindSerializer: GeneratedSerializer<EllavanPodcastGenreKind> {
     override val descriptor: SerialDescriptor

     override fun childSerializers(): Array<KSerializer<*>> {
        val descriptor1 = String.serializer()
        return arrayOf(descriptor1, descriptor1)
    }

     override fun deserialize(decoder: Decoder): EllavanPodcastGenreKind {
        val descriptor1 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor1)
        // Here num holds each element index from decodeElementIndex and num2 is the presence mask,
        // with bit 1 for id and bit 2 for title.
        var num = 0
        var nullObject: Any? = null
        var bool = true
        var num2 = 0
        var nullObject2: Any? = null
// The loop runs until decodeElementIndex returns -1; any index other than 0 or 1 throws
// UnknownFieldException.
label1@ while (bool) {
            num = compositeDecoder.decodeElementIndex(descriptor1)
            when (num) {
                -1 -> {
                    bool = false
                }
                0 -> {
                    // The bit is set before the string is read, but if the read throws, the whole
                    // decode fails, so this order has no visible effect.
                    num2 = num2 or 1
                    nullObject = compositeDecoder.decodeStringElement(descriptor1, 0)
                    continue@label1
                }
                1 -> {
                    num2 = num2 or 2
                    nullObject2 = compositeDecoder.decodeStringElement(descriptor1, 1)
                    continue@label1
                }
                else -> {
                    throw UnknownFieldException(num)
                }
            }
        }
        compositeDecoder.endStructure(descriptor1)
        // When both elements appear, num2 is 3; a missing element leaves its slot null for the
        // constructor.
        return EllavanPodcastGenreKind(num2, nullObject as String?, nullObject2 as String?)
    }

     override fun serialize(encoder: Encoder, value: EllavanPodcastGenreKind) {
        val value2 = value
        val title = value2.title
        val id = value2.id
        val descriptor1 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor1)
        // Empty strings are skipped unless the encoder reports that defaults should be written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || id != "") {
            compositeEncoder.encodeStringElement(descriptor1, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || title != "") {
            compositeEncoder.encodeStringElement(descriptor1, 1, title)
        }
        compositeEncoder.endStructure(descriptor1)
    }

    /**
     * Declares id at index 0 and title at index 1, both optional, matching childSerializers.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastGenreKind", this, 2)
        pluginDescriptor.addElement("id", true)
        pluginDescriptor.addElement("title", true)
        descriptor = pluginDescriptor
    }
}
