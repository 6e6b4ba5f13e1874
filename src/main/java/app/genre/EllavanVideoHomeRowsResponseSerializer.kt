/*
 * Reads and writes EllavanVideoHomeRowsResponse as three optional list elements. trendingVideos
 * and newVideos hold EllavanVideoTrack items, and topVideoArtists holds EllavanVideoArtist items.
 * Each list is converted by the serializer at the same index in
 * EllavanVideoHomeRowsResponse.childSerializers. deserialize fills locals and a presence mask in
 * whatever key order the decoder reports, then calls the constructor once. serialize skips each
 * empty list unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanVideoArtist
import com.talvito.ellavan.search.EllavanVideoHomeRowsResponse
import com.talvito.ellavan.search.EllavanVideoTrack
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import slot.Decoder
import slot.Encoder
import ej.GeneratedSerializer
import ej.PluginGeneratedSerialDescriptor

object EllavanVideoHomeRowsResponseSerializer :
  GeneratedSerializer<EllavanVideoHomeRowsResponse> {
  /**
   * The element count of 3 must match the three addElement calls. Their order sets the indices 0
   * to 2 at which the list serializer array is read.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanVideoHomeRowsResponse",
      this,
      3,
    )
    .apply {
      addElement("trendingVideos", isOptional = true)
      addElement("newVideos", isOptional = true)
      addElement("topVideoArtists", isOptional = true)
    }

  /**
   * The list serializers are the shared entries on EllavanVideoHomeRowsResponse, so each index here
   * must match the same index there.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    EllavanVideoHomeRowsResponse.childSerializers[0].value,
    EllavanVideoHomeRowsResponse.childSerializers[1].value,
    EllavanVideoHomeRowsResponse.childSerializers[2].value,
  )

  override fun deserialize(decoder: Decoder): EllavanVideoHomeRowsResponse =
    decoder.beginStructure(descriptor).run {
      var trendingVideos: List<EllavanVideoTrack>? = null
      var newVideos: List<EllavanVideoTrack>? = null
      var topVideoArtists: List<EllavanVideoArtist>? = null
      // Bits 1, 2 and 4 mark trendingVideos, newVideos and topVideoArtists. Input with only
      // topVideoArtists gives mask 4.
      var `field$mask0` = 0
      decodeFor@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            // The cast relies on entry 0 of the shared array decoding EllavanVideoTrack items.
            // Entry 1 serves newVideos with the same item type, and entry 2 serves the artists.
            trendingVideos =
              decodeSerializableElement(
                  descriptor,
                  0,
                  EllavanVideoHomeRowsResponse.childSerializers[0].value,
                  trendingVideos,
                ) as List<EllavanVideoTrack>?
            `field$mask0` = `field$mask0` or 1
          }

          1 -> {
            newVideos =
              decodeSerializableElement(
                  descriptor,
                  1,
                  EllavanVideoHomeRowsResponse.childSerializers[1].value,
                  newVideos,
                ) as List<EllavanVideoTrack>?
            `field$mask0` = `field$mask0` or 2
          }

          2 -> {
            topVideoArtists =
              decodeSerializableElement(
                  descriptor,
                  2,
                  EllavanVideoHomeRowsResponse.childSerializers[2].value,
                  topVideoArtists,
                ) as List<EllavanVideoArtist>?
            `field$mask0` = `field$mask0` or 4
          }

          // The loop ends only on DECODE_DONE. An index outside 0 to 2 throws
          // UnknownFieldException before endStructure runs.
          CompositeDecoder.DECODE_DONE -> break@decodeFor
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      // The mask comes first, then the lists in element order. A list whose key never arrived is
      // passed as null with its bit clear.
      EllavanVideoHomeRowsResponse(
        `field$mask0`,
        trendingVideos,
        newVideos,
        topVideoArtists,
      )
    }

  override fun serialize(encoder: Encoder, value: EllavanVideoHomeRowsResponse) {
    val `previous$topVideoArtists` = value.topVideoArtists
    val `previous$newVideos` = value.newVideos
    val `previous$trendingVideos` = value.trendingVideos
    encoder.beginStructure(descriptor).run {
        // List equality is by content, so an empty ArrayList counts as empty and is skipped. A row
        // with one video is written.
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$trendingVideos` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            0,
            EllavanVideoHomeRowsResponse.childSerializers[0].value as KSerializer<Any?>,
            `previous$trendingVideos`,
          )
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$newVideos` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            1,
            EllavanVideoHomeRowsResponse.childSerializers[1].value as KSerializer<Any?>,
            `previous$newVideos`,
          )
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$topVideoArtists` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            2,
            EllavanVideoHomeRowsResponse.childSerializers[2].value as KSerializer<Any?>,
            `previous$topVideoArtists`,
          )
        endStructure(descriptor)
      }
  }
}
