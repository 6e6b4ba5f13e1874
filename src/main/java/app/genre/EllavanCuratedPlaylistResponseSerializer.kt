/*
 * Converts EllavanCuratedPlaylistResponse to and from a structure of three optional elements,
 * playlist, albums and tracks, at indices 0 to 2. The descriptor fixes those indices, and
 * childSerializers, deserialize and serialize all address elements by the same numbers. The two
 * list serializers come from the shared array on EllavanCuratedPlaylistResponse. deserialize takes
 * keys in whatever order the decoder reports them and records each one in a bit mask that it
 * passes to the constructor. serialize writes an element only when it differs from its default or
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanCuratedPlaylistResponse
import com.talvito.ellavan.search.EllavanCuratedPlaylistTrack
import com.talvito.ellavan.search.EllavanTrackAlbum
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import slot.Decoder
import slot.Encoder
import ej.GeneratedSerializer
import ej.PluginGeneratedSerialDescriptor

/**
 * playlist is a non-null object whose default is EllavanCuratedPlaylist(), and albums and tracks are
 * lists that default to empty.
 */
object EllavanCuratedPlaylistResponseSerializer :
  GeneratedSerializer<EllavanCuratedPlaylistResponse> {
  /**
   * The arguments are the serial name, this serializer and an element count of 3. The count must
   * match the addElement calls below, and the position of each call becomes the element index that
   * deserialize and serialize use.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanCuratedPlaylistResponse",
      this,
      3,
    )
    .apply {
      addElement("playlist", isOptional = true)
      addElement("albums", isOptional = true)
      addElement("tracks", isOptional = true)
    }

  /**
   * Entry 0 is the playlist serializer itself. Entries 1 and 2 come from
   * EllavanCuratedPlaylistResponse.serializers and must sit at the same indices the elements use.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    EllavanCuratedPlaylistSerializer,
    EllavanCuratedPlaylistResponse.serializers[1].value,
    EllavanCuratedPlaylistResponse.serializers[2].value,
  )

  override fun deserialize(decoder: Decoder): EllavanCuratedPlaylistResponse =
    decoder.beginStructure(descriptor).run {
      var playlist: EllavanCuratedPlaylist? = null
      var albums: List<EllavanTrackAlbum>? = null
      var tracks: List<EllavanCuratedPlaylistTrack>? = null
      // Bit 1 marks playlist, bit 2 albums and bit 4 tracks. Input holding only albums and tracks
      // ends with mask 2 + 4 = 6, which leaves bit 1 clear for the constructor.
      var `field$mask0` = 0
      // The loop runs until the decoder reports DECODE_DONE. If a key repeats, the value already
      // read is handed back as the previous value, and or-ing its bit again leaves the mask
      // unchanged.
      decodeElements@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              // playlist has no nullable wrapper here, so when the key appears its value has to
              // decode as a EllavanCuratedPlaylist.
              playlist =
                decodeSerializableElement(
                    descriptor,
                    0,
                    EllavanCuratedPlaylistSerializer,
                    playlist,
                  )
              `field$mask0` = `field$mask0` or 1
            }

            1 -> {
              // The unchecked cast narrows the shared serializer's result to the album list type.
              // It holds only while entry 1 of that array decodes a list of EllavanTrackAlbum.
              albums =
                decodeSerializableElement(
                    descriptor,
                    1,
                    EllavanCuratedPlaylistResponse.serializers[1].value,
                    albums,
                  ) as List<EllavanTrackAlbum>?
              `field$mask0` = `field$mask0` or 2
            }

            2 -> {
              tracks =
                decodeSerializableElement(
                    descriptor,
                    2,
                    EllavanCuratedPlaylistResponse.serializers[2].value,
                    tracks,
                  ) as List<EllavanCuratedPlaylistTrack>?
              `field$mask0` = `field$mask0` or 4
            }

            // Any index other than 0, 1, 2 or DECODE_DONE ends decoding with
            // UnknownFieldException.
            CompositeDecoder.DECODE_DONE -> break@decodeElements
            else -> throw UnknownFieldException(index)
          }
        }
      endStructure(descriptor)
      // The mask comes first, followed by the three values in element order. An element that was
      // never read reaches the constructor as null, with its bit clear.
      EllavanCuratedPlaylistResponse(
        `field$mask0`,
        playlist,
        albums,
        tracks,
      )
    }

  override fun serialize(encoder: Encoder, value: EllavanCuratedPlaylistResponse) {
    val `previous$tracks` = value.tracks
    val `previous$albums` = value.albums
    val `previous$playlist` = value.playlist
    encoder.beginStructure(descriptor).run {
        // playlist is written only when it differs from a freshly built EllavanCuratedPlaylist(), or
        // when the encoder asks for defaults.
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$playlist` != EllavanCuratedPlaylist()
        )
          encodeSerializableElement(
            descriptor,
            0,
            EllavanCuratedPlaylistSerializer,
            `previous$playlist`,
          )
        // Lists compare by content, so an empty list of any class equals emptyList and albums is
        // skipped. A list with one album is written.
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$albums` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            1,
            EllavanCuratedPlaylistResponse.serializers[1].value as KSerializer<Any?>,
            `previous$albums`,
          )
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$tracks` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            2,
            EllavanCuratedPlaylistResponse.serializers[2].value as KSerializer<Any?>,
            `previous$tracks`,
          )
        endStructure(descriptor)
      }
  }
}
