/*
 * Converts EllavanCuratedPlaylistsResponse to and from a structure with a single optional element,
 * playlists, at index 0. deserialize reads it through the list serializer shared on
 * EllavanCuratedPlaylistsResponse.serializers and records its presence in bit 1 of a mask passed
 * to the constructor. serialize leaves the element out when the list is empty, unless the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanCuratedPlaylistsResponse
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import slot.Decoder
import slot.Encoder
import ej.GeneratedSerializer
import ej.PluginGeneratedSerialDescriptor

object EllavanCuratedPlaylistsResponseSerializer :
  GeneratedSerializer<EllavanCuratedPlaylistsResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanCuratedPlaylistsResponse",
      this,
      1,
    )
    .apply {
      addElement("playlists", isOptional = true)
    }

  /**
   * This array must hold exactly one entry: the same shared serializer that deserialize and
   * serialize use at index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EllavanCuratedPlaylistsResponse.serializers[0].value)

  override fun deserialize(decoder: Decoder): EllavanCuratedPlaylistsResponse =
    decoder.beginStructure(descriptor).run {
      var playlists: List<EllavanCuratedPlaylist>? = null
      // The mask stays 0 when the key is missing, so the constructor receives mask 0 and a null
      // list. It becomes 1 once playlists has been read.
      var `field$mask0` = 0
      decodeFor@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              playlists =
                decodeSerializableElement(
                    descriptor,
                    0,
                    EllavanCuratedPlaylistsResponse.serializers[0].value,
                    playlists,
                  ) as List<EllavanCuratedPlaylist>?
              `field$mask0` = `field$mask0` or 1
            }

            CompositeDecoder.DECODE_DONE -> break@decodeFor
            else -> throw UnknownFieldException(index)
          }
        }
      endStructure(descriptor)
      EllavanCuratedPlaylistsResponse(`field$mask0`, playlists)
    }

  override fun serialize(encoder: Encoder, value: EllavanCuratedPlaylistsResponse) {
    val `previous$playlists` = value.playlists
    encoder.beginStructure(descriptor).run {
        // An empty list of any class equals emptyList, so it is omitted. The element is still
        // written when shouldEncodeElementDefault returns true for this descriptor.
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$playlists` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            0,
            EllavanCuratedPlaylistsResponse.serializers[0].value as KSerializer<Any?>,
            `previous$playlists`,
          )
        endStructure(descriptor)
      }
  }
}
