/*
 * Converts EllavanPodcastChannelResponse to and from a structure of four optional elements:
 * channel, shows, episodes and nextOffset. channel goes through
 * EllavanPodcastChannelHeaderSerializer and nextOffset through IntSerializer, both nullable. The
 * serializers for the two lists come from the .value of entries 1 and 2 of
 * EllavanPodcastChannelResponse.childSerializers, which each method reads again. deserialize
 * tracks the elements that appeared in a bit mask passed to the constructor, while serialize omits
 * null or empty values unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.genre

import com.talvito.ellavan.search.EllavanPodcastChannelHeader
import com.talvito.ellavan.search.EllavanPodcastChannelResponse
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

object EllavanPodcastChannelResponseSerializer : GeneratedSerializer<EllavanPodcastChannelResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastChannelResponse", this, 4).apply {
        addElement("channel", true)
        addElement("shows", true)
        addElement("episodes", true)
        addElement("nextOffset", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 1 and 2 of the shared array are used; the other two serializers are named
        // directly.
        val l = EllavanPodcastChannelResponse.childSerializers
        return arrayOf(EllavanPodcastChannelHeaderSerializer.nullable, l[1].value, l[2].value, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EllavanPodcastChannelResponse {
        val structureDecoder = decoder.beginStructure(descriptor)
        val l = EllavanPodcastChannelResponse.childSerializers
        var channel: EllavanPodcastChannelHeader? = null
        var shows: List<*>? = null
        var episodes: List<*>? = null
        var nextOffset: Int? = null
        var decoding = true
        // Bits 1, 2, 4 and 8 mark channel, shows, episodes and nextOffset, so a response with only
        // shows and nextOffset gives 2 or 8 = 10.
        var mask = 0
        while (decoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    channel = structureDecoder.decodeNullableSerializableElement(descriptor, 0, EllavanPodcastChannelHeaderSerializer, channel)
                    mask = mask or 1
                }
                1 -> {
                    // The result is cast to List<*> to fit the local, and a repeated key passes
                    // the earlier list in as the old value.
                    shows = structureDecoder.decodeSerializableElement(descriptor, 1, l[1].value, shows) as List<*>
                    mask = mask or 2
                }
                2 -> {
                    episodes = structureDecoder.decodeSerializableElement(descriptor, 2, l[2].value, episodes) as List<*>
                    mask = mask or 4
                }
                3 -> {
                    nextOffset = structureDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, nextOffset)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // Missing elements arrive as null with their bit clear.
        return EllavanPodcastChannelResponse(mask, channel, shows, episodes, nextOffset)
    }

    override fun serialize(encoder: Encoder, value: EllavanPodcastChannelResponse) {
        val nextOffset = value.nextOffset
        val episodes = value.episodes
        val shows = value.shows
        val channel = value.channel
        val structureEncoder = encoder.beginStructure(descriptor)
        val l = EllavanPodcastChannelResponse.childSerializers
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || channel != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 0, EllavanPodcastChannelHeaderSerializer, channel)
        }
        var encodeShowsDefault = structureEncoder.shouldEncodeElementDefault(descriptor, 1)
        // The comparison is list equality, so any empty list counts. An empty shows list is left
        // out unless defaults are wanted, while a list with one item is always written.
        var skipShows = !encodeShowsDefault && shows == emptyList<Any>()
        if (!skipShows) {
            val serializer = l[1].value
            structureEncoder.encodeSerializableElement(descriptor, 1, serializer, shows)
        }
        var encodeEpisodesDefault = structureEncoder.shouldEncodeElementDefault(descriptor, 2)
        var skipEpisodes = !encodeEpisodesDefault && episodes == emptyList<Any>()
        if (!skipEpisodes) {
            val serializer2 = l[2].value
            structureEncoder.encodeSerializableElement(descriptor, 2, serializer2, episodes)
        }
        // A null nextOffset is left out under the same rule as channel.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || nextOffset != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 3, IntSerializer, nextOffset)
        }
        structureEncoder.endStructure(descriptor)
    }
}
