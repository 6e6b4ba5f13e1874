/*
 * Maps EllavanPodcastHomeRowsResponse to and from three optional list elements, featured,
 * topPodcasts and trendingEpisodes. Each uses the matching entry of
 * EllavanPodcastHomeRowsResponse.childSerializers. Decoding gathers whichever lists appear, in any
 * order, and marks each in a bit mask that goes first to the model's constructor. Encoding writes
 * a list when it is not empty, or writes it anyway when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastHomeRowsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles EllavanPodcastHomeRowsResponse: three optional list rows, each falling back to the model's
 * default when absent.
 */
object EllavanPodcastHomeRowsResponseSerializer : GeneratedSerializer<EllavanPodcastHomeRowsResponse>
    {
  /**
   * Index 0 is featured, 1 is topPodcasts and 2 is trendingEpisodes in each branch below. Because
   * all three are optional, an input with none of them decodes with a zero mask.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastHomeRowsResponse", this, 3).apply {
        addElement("featured", true)
        addElement("topPodcasts", true)
        addElement("trendingEpisodes", true)
      }

  /**
   * Uses the same childSerializers[n] entries as deserialize and serialize, so all three places
   * agree on the serializer for each index.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    EllavanPodcastHomeRowsResponse.childSerializers[0].value,
    EllavanPodcastHomeRowsResponse.childSerializers[1].value,
    EllavanPodcastHomeRowsResponse.childSerializers[2].value
)

  public override fun deserialize(decoder: Decoder): EllavanPodcastHomeRowsResponse {
    val descriptor: SerialDescriptor = descriptor
    var local0: List<*>? = null
    var local1: List<*>? = null
    var local2: List<*>? = null
    // bit n records that element n was present in the input
    var bitMask0: Int = 0

    // Opens the structure; the matching endStructure follows the loop, and each element is
    // dispatched on the index the format reports.
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      val elementIndex: Int = composite.decodeElementIndex(descriptor)
      when(elementIndex) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          // previousValue passes the list already read, if any, so a repeated featured key is
          // decoded again instead of rejected.
          local0 = composite.decodeSerializableElement(descriptor, 0,
              EllavanPodcastHomeRowsResponse.childSerializers[0].value, local0) as
              List<*>?
          bitMask0 = bitMask0 or 0x01
        }
        1 -> {
          local1 = composite.decodeSerializableElement(descriptor, 1,
              EllavanPodcastHomeRowsResponse.childSerializers[1].value, local1) as
              List<*>?
          bitMask0 = bitMask0 or 0x02
        }
        2 -> {
          local2 = composite.decodeSerializableElement(descriptor, 2,
              EllavanPodcastHomeRowsResponse.childSerializers[2].value, local2) as
              List<*>?
          bitMask0 = bitMask0 or 0x04
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)

    // Input holding only trendingEpisodes yields a mask of 0x04, with local0 and local1 still null
    // when they reach the constructor.
    return EllavanPodcastHomeRowsResponse(bitMask0, local0, local1, local2)
  }

  public override fun serialize(encoder: Encoder, `value`: EllavanPodcastHomeRowsResponse) {
    val descriptor: SerialDescriptor = descriptor
    val output: Encoder = encoder
    val composite_output: CompositeEncoder = output.beginStructure(descriptor)
    // empty lists are the default and are only written when the format asks for defaults
    if(composite_output.shouldEncodeElementDefault(descriptor, 0) || value.featured !=
        emptyList<Any?>()) {
      // List equality makes any empty featured list count as the default, so it is dropped unless
      // the encoder asks for defaults.
      composite_output.encodeSerializableElement(descriptor, 0,
      EllavanPodcastHomeRowsResponse.childSerializers[0].value, value.featured)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 1) || value.topPodcasts !=
        emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 1,
      EllavanPodcastHomeRowsResponse.childSerializers[1].value, value.topPodcasts)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 2) || value.trendingEpisodes !=
        emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 2,
      EllavanPodcastHomeRowsResponse.childSerializers[2].value, value.trendingEpisodes)
    }
    // Closes the structure after the three checks; lists that are written keep descriptor order.
    composite_output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
