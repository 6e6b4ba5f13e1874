/*
 * Converts EllavanTrackAlbum to and from a structure of two optional string elements, id and name.
 * Both are non-null strings, read with decodeStringElement and written with encodeStringElement. A
 * mask records which keys arrived and is passed to the constructor first. serialize drops either
 * string when it is empty, unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanTrackAlbum
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import slot.Decoder
import slot.Encoder
import ej.GeneratedSerializer
import ej.PluginGeneratedSerialDescriptor
import ej.StringSerializer

object EllavanTrackAlbumSerializer : GeneratedSerializer<EllavanTrackAlbum> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanTrackAlbum",
      this,
      2,
    )
    .apply {
      addElement("id", isOptional = true)
      addElement("name", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): EllavanTrackAlbum =
    decoder.beginStructure(descriptor).run {
      var id: String? = null
      var name: String? = null
      // Bit 1 is for id and bit 2 for name. Input with only name gives mask 2 and leaves id null.
      var `field$mask0` = 0
      decodeElements@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              id = decodeStringElement(descriptor, 0)
              `field$mask0` = `field$mask0` or 1
            }

            1 -> {
              name = decodeStringElement(descriptor, 1)
              `field$mask0` = `field$mask0` or 2
            }

            // Valid indices come only from the two addElement calls. Any other value besides
            // DECODE_DONE throws UnknownFieldException.
            CompositeDecoder.DECODE_DONE -> break@decodeElements
            else -> throw UnknownFieldException(index)
          }
        }
      endStructure(descriptor)
      EllavanTrackAlbum(`field$mask0`, id, name)
    }

  override fun serialize(encoder: Encoder, value: EllavanTrackAlbum) {
    val `previous$name` = value.name
    val `previous$id` = value.id
    encoder.beginStructure(descriptor).run {
        // Both checks compare with an empty string, so an album with an id and an empty name
        // writes only id.
        if (shouldEncodeElementDefault(descriptor) || `previous$id` != "")
          encodeStringElement(descriptor, 0, `previous$id`)
        if (shouldEncodeElementDefault(descriptor) || `previous$name` != "")
          encodeStringElement(descriptor, 1, `previous$name`)
        endStructure(descriptor)
      }
  }
}
