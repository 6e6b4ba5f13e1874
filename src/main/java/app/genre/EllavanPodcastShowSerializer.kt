/*
 * Converts EllavanPodcastShow to and from a structure of six optional elements: two non-null
 * strings, id and name, and four nullable strings. deserialize reads id and name with plain string
 * calls and the other four with nullable calls. It sets one mask bit per element read, then passes
 * the values and the mask to the constructor. serialize mirrors those choices, dropping id and
 * name when they are empty and the rest when they are null. The element order in the descriptor is
 * the index that every branch and encode call relies on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanPodcastShow
import tasks.nullable
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import slot.Decoder
import slot.Encoder
import ej.GeneratedSerializer
import ej.PluginGeneratedSerialDescriptor
import ej.StringSerializer

public object EllavanPodcastShowSerializer : GeneratedSerializer<EllavanPodcastShow> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanPodcastShow",
      this,
      6,
    )
    .apply {
      addElement("id", isOptional = true)
      addElement("name", isOptional = true)
      addElement("author", isOptional = true)
      addElement("channelId", isOptional = true)
      addElement("thumbnail", isOptional = true)
      addElement("episodeCountText", isOptional = true)
    }

  /**
   * Entries 0 and 1 have no nullable wrapper because id and name are read with
   * decodeStringElement. Entries 2 to 5 must stay nullable to match the nullable decode calls.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): EllavanPodcastShow =
    decoder.beginStructure(descriptor).run {
      var id: String? = null
      var name: String? = null
      var author: String? = null
      var channelId: String? = null
      var thumbnail: String? = null
      var episodeCountText: String? = null
      // Each element gets one bit, doubling from 1 for id up to 32 for episodeCountText. Input
      // with only id and thumbnail gives 1 + 16 = 17.
      var `field$mask0` = 0
      decodeElements@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            // decodeStringElement returns a non-null String, so a decoded id is never null. A
            // missing key leaves the local null with bit 1 clear, and name follows the same
            // pattern with bit 2.
            id = decodeStringElement(descriptor, 0)
            `field$mask0` = `field$mask0` or 1
          }

          1 -> {
            name = decodeStringElement(descriptor, 1)
            `field$mask0` = `field$mask0` or 2
          }

          2 -> {
            author =
              decodeNullableSerializableElement(
                  descriptor,
                  2,
                  StringSerializer,
                  author,
                )
            `field$mask0` = `field$mask0` or 4
          }

          3 -> {
            channelId =
              decodeNullableSerializableElement(
                  descriptor,
                  3,
                  StringSerializer,
                  channelId,
                )
            `field$mask0` = `field$mask0` or 8
          }

          4 -> {
            thumbnail =
              decodeNullableSerializableElement(
                  descriptor,
                  4,
                  StringSerializer,
                  thumbnail,
                )
            `field$mask0` = `field$mask0` or 16
          }

          5 -> {
            episodeCountText =
              decodeNullableSerializableElement(
                  descriptor,
                  5,
                  StringSerializer,
                  episodeCountText,
                )
            `field$mask0` = `field$mask0` or 32
          }

          CompositeDecoder.DECODE_DONE -> break@decodeElements
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      // The mask sits fifth, after channelId and before thumbnail. This argument order follows the
      // constructor rather than the element indices, and moving the mask would pass values into
      // the wrong parameters.
      EllavanPodcastShow(id, name, author, channelId, `field$mask0`, thumbnail, episodeCountText)
    }

  override fun serialize(encoder: Encoder, value: EllavanPodcastShow) {
    val `previous$episodeCountText` = value.episodeCountText
    val `previous$thumbnail` = value.thumbnail
    val `previous$channelId` = value.channelId
    val `previous$author` = value.author
    val `previous$name` = value.name
    val `previous$id` = value.id
    encoder.beginStructure(descriptor).run {
        // id and name are compared with an empty string rather than null because they are non-null
        // strings. A non-empty id is always written, and an empty one is written only when
        // defaults are requested.
        if (shouldEncodeElementDefault(descriptor) || `previous$id` != "")
          encodeStringElement(descriptor, 0, `previous$id`)
        if (shouldEncodeElementDefault(descriptor) || `previous$name` != "")
          encodeStringElement(descriptor, 1, `previous$name`)
        // Each of the four nullable strings is written whenever it is non-null, even when it holds
        // an empty string. Only null is skipped.
        if (
          shouldEncodeElementDefault(descriptor) || `previous$author` != null
        )
          encodeNullableSerializableElement(
            descriptor,
            2,
            StringSerializer,
            `previous$author`,
          )
        if (
          shouldEncodeElementDefault(descriptor) || `previous$channelId` != null
        )
          encodeNullableSerializableElement(
            descriptor,
            3,
            StringSerializer,
            `previous$channelId`,
          )
        if (
          shouldEncodeElementDefault(descriptor) || `previous$thumbnail` != null
        )
          encodeNullableSerializableElement(
            descriptor,
            4,
            StringSerializer,
            `previous$thumbnail`,
          )
        if (
          shouldEncodeElementDefault(descriptor) || `previous$episodeCountText` != null
        )
          encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            `previous$episodeCountText`,
          )
        endStructure(descriptor)
      }
  }
}
