/*
 * Converts EllavanPodcastEpisode to and from a kotlinx.serialization structure of eight optional
 * elements: videoId, title, podcastId, podcastName, channelId, thumbnail, durationSeconds and
 * publishedAt. The init block registers those names in index order into the shared descriptor, and
 * childSerializers gives one serializer per index in the same order. deserialize gathers elements
 * as the decoder reports them, builds a bit mask of the indices that appeared, and hands the mask
 * and the values to the constructor. serialize emits elements in index order and omits those left
 * at their defaults, unless the format requests defaults. durationSeconds is the only primitive
 * Int and is handled apart from the nullable object slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastEpisode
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
object EllavanPodcastEpisodeSerializer: GeneratedSerializer<EllavanPodcastEpisode> {
     /**
      * Assigned once by the init block, and shared by every decode and encode call; indices 0 to 7
      * used in the methods depend on the addElement order there.
      */
     override val descriptor: SerialDescriptor

     /**
      * Indices 0 and 1 (videoId and title) use non-null String, index 6 (durationSeconds) uses
      * non-null Int, and the other five use nullable String; changing this order without changing
      * the descriptor would pair elements with the wrong serializer.
      */
     override fun childSerializers(): Array<KSerializer<*>> {
        val descriptor1 = String.serializer()
        return arrayOf(descriptor1, descriptor1, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer(), String.serializer().nullable)
    }

     override fun deserialize(decoder: Decoder): EllavanPodcastEpisode {
        val descriptor1 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor1)
        // num gets bit 1 shl k for each element k it decodes; with eight elements the bits run
        // from 0x1 to 0x80, so 128 marks publishedAt.
        var num = 0
        var nullObject: Any? = null
        var nullObject2: Any? = null
        var nullObject3: Any? = null
        var nullObject4: Any? = null
        var nullObject5: Any? = null
        var nullObject6: Any? = null
        var nullObject7: Any? = null
        var bool = true
        // num3 holds durationSeconds and stays 0 when the element is absent, which matches the
        // default that serialize skips.
        var num3 = 0
label1@ while (bool) {
            // The decoder returns the next present index in input order, or -1 when there are no
            // more elements, which stops the loop.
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
                    nullObject2 = compositeDecoder.decodeStringElement(descriptor1, 1)
                    num = num or 2
                    continue@label1
                }
                2 -> {
                    // The value already decoded for this element is passed back as the previous
                    // value, and the result is cast to String?.
                    nullObject3 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 2, String.serializer(), nullObject3) as String?
                    num = num or 4
                    continue@label1
                }
                3 -> {
                    nullObject4 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 3, String.serializer(), nullObject4) as String?
                     num = num or 8
                     continue@label1
                }
                4 -> {
                    nullObject5 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 4, String.serializer(), nullObject5) as String?
                     num = num or 0x10
                     continue@label1
                }
                5 -> {
                    nullObject6 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 5, String.serializer(), nullObject6) as String?
                     num = num or 0x20
                     continue@label1
                }
                6 -> {
                    // durationSeconds is read with decodeIntElement rather than a nullable
                    // serializer, so this slot always receives an Int.
                    num3 = compositeDecoder.decodeIntElement(descriptor1, 6)
                    num = num or 0x40
                     continue@label1
                }
                7 -> {
                    nullObject7 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 7, String.serializer(), nullObject7) as String?
                    num = num or 128
                    continue@label1
                }
                else -> {
                    // Indices outside 0 to 7 abort decoding with UnknownFieldException.
                    throw UnknownFieldException(num5)
                }
            }
        }
        compositeDecoder.endStructure(descriptor1)
        // After the mask, values follow element index order: nullObject to nullObject6 for indices
        // 0 to 5, num3 for index 6 and nullObject7 for index 7, so the slot numbers do not match
        // the indices.
        return EllavanPodcastEpisode(num, nullObject as String?, nullObject2 as String?, nullObject3 as String?, nullObject4 as String?, nullObject5 as String?, nullObject6 as String?, num3, nullObject7 as String?)
    }

     override fun serialize(encoder: Encoder, value: EllavanPodcastEpisode) {
        val value2 = value
        val publishedAt = value2.publishedAt
        val durationSeconds = value2.durationSeconds
        val thumbnail = value2.thumbnail
        val channelId = value2.channelId
        val podcastName = value2.podcastName
        val podcastId = value2.podcastId
        val title = value2.title
        val videoId = value2.videoId
        val descriptor1 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor1)
        // Each element is written when defaults are requested or when it differs from its default;
        // videoId and title are skipped when empty and the nullable strings are skipped when null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || videoId != "") {
            compositeEncoder.encodeStringElement(descriptor1, 0, videoId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || title != "") {
            compositeEncoder.encodeStringElement(descriptor1, 1, title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 2) || podcastId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 2, String.serializer(), podcastId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 3) || podcastName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 3, String.serializer(), podcastName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 4) || channelId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 4, String.serializer(), channelId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 5) || thumbnail != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 5, String.serializer(), thumbnail)
        }
        // durationSeconds is omitted when it equals 0 unless defaults are requested, so an absent
        // duration that was decoded as 0 and an explicit 0 serialize the same way.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 6) || durationSeconds != 0) {
            compositeEncoder.encodeIntElement(descriptor1, 6, durationSeconds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 7) || publishedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 7, String.serializer(), publishedAt)
        }
        compositeEncoder.endStructure(descriptor1)
    }

    /**
     * Registers the eight element names as optional, in the same order as the indices used above
     * and in childSerializers.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastEpisode", this, 8)
        pluginDescriptor.addElement("videoId", true)
        pluginDescriptor.addElement("title", true)
        pluginDescriptor.addElement("podcastId", true)
        pluginDescriptor.addElement("podcastName", true)
        pluginDescriptor.addElement("channelId", true)
        pluginDescriptor.addElement("thumbnail", true)
        pluginDescriptor.addElement("durationSeconds", true)
        pluginDescriptor.addElement("publishedAt", true)
        descriptor = pluginDescriptor
    }
}
