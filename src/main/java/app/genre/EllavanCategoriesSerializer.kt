/*
 * Maps EllavanCategories to and from a structure of nine list elements, each handled by the
 * matching entry of EllavanCategories.serializers. deserialize reads whatever elements the input
 * holds, in any order. It keeps each one in a local and sets a bit in a mask for its index, then
 * passes the mask and all nine locals to the model's constructor. serialize writes the lists in
 * descriptor order and skips any list equal to an empty list unless the encoder asks for defaults.
 * Index n must name the same field in the descriptor, in serializers[n], in mask bit n and in each
 * encode call, so reordering one of them alone breaks the mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanCategories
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
 * Reads and writes EllavanCategories as nine list elements, each optional; a missing element leaves
 * its constructor argument to the model's default.
 */
object EllavanCategoriesSerializer : GeneratedSerializer<EllavanCategories> {
  /**
   * Element names and their order fix indices 0 to 8 for every when branch, mask bit and encode
   * call below. The second argument marks each element optional, so input missing any of them
   * still decodes. The serial name is the model's fully qualified name, not this object's package.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanCategories", this, 9).apply {
        addElement("artists", true)
        addElement("songs", true)
        addElement("albums", true)
        addElement("singles", true)
        addElement("videos", true)
        addElement("playlists", true)
        addElement("community", true)
        addElement("podcasts", true)
        addElement("episodes", true)
      }

  /**
   * Gives one serializer per element in descriptor order. deserialize and serialize read the same
   * serializers[n] entries, so changing an index here without changing it there would pair an
   * element with the wrong serializer.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    EllavanCategories.serializers[0].value,
    EllavanCategories.serializers[1].value,
    EllavanCategories.serializers[2].value,
    EllavanCategories.serializers[3].value,
    EllavanCategories.serializers[4].value,
    EllavanCategories.serializers[5].value,
    EllavanCategories.serializers[6].value,
    EllavanCategories.serializers[7].value,
    EllavanCategories.serializers[8].value
)

  public override fun deserialize(decoder: Decoder): EllavanCategories {
    val descriptor: SerialDescriptor = descriptor
    // Every local starts as null. A local that is still null after the loop was not read, and its
    // mask bit stays clear.
    var local0: List<*>? = null
    var local1: List<*>? = null
    var local2: List<*>? = null
    var local3: List<*>? = null
    var local4: List<*>? = null
    var local5: List<*>? = null
    var local6: List<*>? = null
    var local7: List<*>? = null
    var local8: List<*>? = null
    // bit n records that element n was present in the input
    var bitMask0: Int = 0

    // beginStructure opens the object and is matched by endStructure after the loop; without that
    // call the decoder would be left inside the structure.
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      // The format reports elements in the order they appear in the input, not in descriptor
      // order, so each index is dispatched separately until DECODE_DONE.
      val elementIndex: Int = composite.decodeElementIndex(descriptor)
      when(elementIndex) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          // The current local is handed back as previousValue, so a repeated key is decoded again
          // instead of rejected, and setting its bit a second time changes nothing.
          local0 = composite.decodeSerializableElement(descriptor, 0,
              EllavanCategories.serializers[0].value, local0) as List<*>?
          bitMask0 = bitMask0 or 0x01
        }
        1 -> {
          local1 = composite.decodeSerializableElement(descriptor, 1,
              EllavanCategories.serializers[1].value, local1) as List<*>?
          bitMask0 = bitMask0 or 0x02
        }
        2 -> {
          local2 = composite.decodeSerializableElement(descriptor, 2,
              EllavanCategories.serializers[2].value, local2) as List<*>?
          bitMask0 = bitMask0 or 0x04
        }
        3 -> {
          local3 = composite.decodeSerializableElement(descriptor, 3,
              EllavanCategories.serializers[3].value, local3) as List<*>?
          bitMask0 = bitMask0 or 0x08
        }
        4 -> {
          local4 = composite.decodeSerializableElement(descriptor, 4,
              EllavanCategories.serializers[4].value, local4) as List<*>?
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          local5 = composite.decodeSerializableElement(descriptor, 5,
              EllavanCategories.serializers[5].value, local5) as List<*>?
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          local6 = composite.decodeSerializableElement(descriptor, 6,
              EllavanCategories.serializers[6].value, local6) as List<*>?
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          local7 = composite.decodeSerializableElement(descriptor, 7,
              EllavanCategories.serializers[7].value, local7) as List<*>?
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          // Element 8 sets bit 8, which is 0x100. For input holding only songs and videos, the
          // mask ends as 0x02 or 0x10, which is 0x12.
          local8 = composite.decodeSerializableElement(descriptor, 8,
              EllavanCategories.serializers[8].value, local8) as List<*>?
          bitMask0 = bitMask0 or 0x100
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)

    // After the mask, values follow descriptor order: local0 goes to artists and local8 to
    // episodes, and unread slots are still null.
    return EllavanCategories(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7,
        local8)
  }

  public override fun serialize(encoder: Encoder, `value`: EllavanCategories) {
    val descriptor: SerialDescriptor = descriptor
    val output: Encoder = encoder
    val composite_output: CompositeEncoder = output.beginStructure(descriptor)
    // empty lists are the default and are only written when the format asks for defaults
    if(composite_output.shouldEncodeElementDefault(descriptor, 0) || value.artists != emptyList<Any?>()) {
      // The check uses list equality, so any empty list counts as the default, not only one shared
      // instance. A list with one item is written even when the encoder does not ask for defaults.
      composite_output.encodeSerializableElement(descriptor, 0, EllavanCategories.serializers[0].value,
      value.artists)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 1) || value.songs != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 1, EllavanCategories.serializers[1].value,
      value.songs)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 2) || value.albums != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 2, EllavanCategories.serializers[2].value,
      value.albums)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 3) || value.singles != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 3, EllavanCategories.serializers[3].value,
      value.singles)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 4) || value.videos != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 4, EllavanCategories.serializers[4].value,
      value.videos)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 5) || value.playlists != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 5, EllavanCategories.serializers[5].value,
      value.playlists)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 6) || value.community != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 6, EllavanCategories.serializers[6].value,
      value.community)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 7) || value.podcasts != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 7, EllavanCategories.serializers[7].value,
      value.podcasts)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 8) || value.episodes != emptyList<Any?>()) {
      composite_output.encodeSerializableElement(descriptor, 8, EllavanCategories.serializers[8].value,
      value.episodes)
    }
    // Closes the structure opened above. Elements that were written appear in descriptor order,
    // whichever ones were skipped.
    composite_output.endStructure(descriptor)
  }

  /**
   * Returns an empty array; every element serializer comes from childSerializers instead.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
