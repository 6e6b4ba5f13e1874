/*
 * Reads and writes EllavanPodcastResponse as a podcast detail, an episode list and a nullable
 * offset. The descriptor, childSerializers, deserialize and serialize all address these as
 * elements 0, 1 and 2. podcast and nextOffset go through nullable decode and encode calls, while
 * episodes uses the list serializer from EllavanPodcastResponse.childSerializers. deserialize
 * collects whichever keys arrive into locals and a bit mask, then builds the response in one
 * constructor call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanPodcastDetail
import com.talvito.ellavan.search.EllavanPodcastEpisode
import com.talvito.ellavan.search.EllavanPodcastResponse
import tasks.nullable
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import slot.Decoder
import slot.Encoder
import ej.GeneratedSerializer
import ej.IntSerializer
import ej.PluginGeneratedSerialDescriptor

/**
 * Reads and writes EllavanPodcastResponse with three optional elements. Any of them may be missing
 * from input, and each is left out of output when it holds its empty value.
 */
object EllavanPodcastResponseSerializer : GeneratedSerializer<EllavanPodcastResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanPodcastResponse",
      this,
      3,
    )
    .apply {
      addElement("podcast", isOptional = true)
      addElement("episodes", isOptional = true)
      addElement("nextOffset", isOptional = true)
    }

  /**
   * The nullable wrappers on entries 0 and 2 match the nullable calls used for podcast and
   * nextOffset. Entry 1 must stay in step with the index of episodes.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    EllavanPodcastDetailSerializer.nullable,
    EllavanPodcastResponse.childSerializers[1].value,
    IntSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): EllavanPodcastResponse =
    decoder.beginStructure(descriptor).run {
      var podcast: EllavanPodcastDetail? = null
      var episodes: List<EllavanPodcastEpisode>? = null
      var nextOffset: Int? = null
      // Bits 1, 2 and 4 stand for podcast, episodes and nextOffset. A page carrying episodes and
      // nextOffset but no podcast ends with mask 6.
      var `field$mask0` = 0
      decodeElements@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            // An explicit null is accepted here and still sets bit 1. Mask and value together
            // therefore separate a null that was sent from a key that was absent.
            podcast =
              decodeNullableSerializableElement(
                  descriptor,
                  0,
                  EllavanPodcastDetailSerializer,
                  podcast,
                )
            `field$mask0` = `field$mask0` or 1
          }

          1 -> {
            episodes =
              decodeSerializableElement(
                  descriptor,
                  1,
                  EllavanPodcastResponse.childSerializers[1].value,
                  episodes,
                ) as List<EllavanPodcastEpisode>?
            `field$mask0` = `field$mask0` or 2
          }

          2 -> {
            // nextOffset is decoded through IntSerializer with null allowed. An offset of 0 is
            // stored as 0, which stays distinct from null.
            nextOffset =
              decodeNullableSerializableElement(descriptor, 2, IntSerializer, nextOffset)
            `field$mask0` = `field$mask0` or 4
          }

          CompositeDecoder.DECODE_DONE -> break@decodeElements
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      EllavanPodcastResponse(`field$mask0`, podcast, episodes, nextOffset)
    }

  override fun serialize(encoder: Encoder, value: EllavanPodcastResponse) {
    val `previous$nextOffset` = value.nextOffset
    val `previous$episodes` = value.episodes
    val `previous$podcast` = value.podcast
    encoder.beginStructure(descriptor).run {
        // podcast is written whenever it is non-null. A null podcast is skipped unless defaults
        // are requested, in which case it is written as null through the nullable encode call.
        if (shouldEncodeElementDefault(descriptor) || `previous$podcast` != null)
          encodeNullableSerializableElement(
            descriptor,
            0,
            EllavanPodcastDetailSerializer,
            `previous$podcast`,
          )
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$episodes` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            1,
            EllavanPodcastResponse.childSerializers[1].value as KSerializer<Any?>,
            `previous$episodes`,
          )
        // The same rule as for podcast applies: a nextOffset of 0 is written, and only null is
        // skipped.
        if (shouldEncodeElementDefault(descriptor) || `previous$nextOffset` != null)
          encodeNullableSerializableElement(
            descriptor,
            2,
            IntSerializer,
            `previous$nextOffset`,
          )
        endStructure(descriptor)
      }
  }
}
