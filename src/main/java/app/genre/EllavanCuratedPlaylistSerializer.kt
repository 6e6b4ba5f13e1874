/*
 * Maps EllavanCuratedPlaylist to and from six optional elements: two strings read with the plain
 * string decoder, three nullable values and the Int trackCount. deserialize collects elements in
 * input order into locals and records each one in a presence mask, then calls the model's
 * constructor with the mask first. serialize writes each element only when it differs from its
 * default or when the encoder asks for defaults. Locals are numbered differently from elements, so
 * the constructor call is where the two orders are matched up again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import tasks.d_2
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * EllavanCuratedPlaylist has six optional elements. trackCount is a non-null Int whose default is 0.
 */
object EllavanCuratedPlaylistSerializer : GeneratedSerializer<EllavanCuratedPlaylist> {
  /**
   * Indices 0 to 5 follow this order in the decode branches, the encode checks and the mask bits;
   * trackCount is index 3.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanCuratedPlaylist", this, 6).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("thumbnail", true)
        addElement("trackCount", true)
        addElement("totalDurationSec", true)
        addElement("anchorDate", true)
      }

  /**
   * Entries 2, 4 and 5 are the elements decoded below with decodeNullableSerializableElement.
   * Entries 0, 1 and 3 use the plain String and Int decoders, which take no null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    d_2.Y(StringSerializer),
    IntSerializer,
    d_2.Y(IntSerializer),
    d_2.Y(StringSerializer)
)

  public override fun deserialize(decoder: Decoder): EllavanCuratedPlaylist {
    val descriptor: SerialDescriptor = descriptor
    // local0 holds element 3, trackCount, as a plain Int starting at 0. The rest start as null:
    // local1, local2 and local3 hold elements 0 to 2, and local4 and local5 hold elements 4 and 5.
    var local0: Int = 0
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: Int? = null
    var local5: String? = null
    // bit n records that element n was present in the input
    var bitMask0: Int = 0

    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      val elementIndex: Int = composite.decodeElementIndex(descriptor)
      when(elementIndex) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          local1 = composite.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x01
        }
        1 -> {
          local2 = composite.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x02
        }
        2 -> {
          // The nullable decode accepts an explicit null and still sets bit 2. Only the mask tells
          // a thumbnail sent as null apart from one left out.
          local3 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
              local3) as String?
          bitMask0 = bitMask0 or 0x04
        }
        3 -> {
          // trackCount lands in local0, and bit 3, 0x08, records it even when the value read is 0.
          local0 = composite.decodeIntElement(descriptor, 3)
          bitMask0 = bitMask0 or 0x08
        }
        4 -> {
          local4 = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer,
              local4) as Int?
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          local5 = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer,
              local5) as String?
          bitMask0 = bitMask0 or 0x20
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)

    // The constructor takes values in element order, so local0 comes fifth, after the mask and
    // local1 to local3. Input holding only id and trackCount gives a mask of 0x01 or 0x08, which
    // is 0x09.
    return EllavanCuratedPlaylist(bitMask0, local1, local2, local3, local0, local4, local5)
  }

  public override fun serialize(encoder: Encoder, `value`: EllavanCuratedPlaylist) {
    val descriptor: SerialDescriptor = descriptor
    val output: Encoder = encoder
    val composite_output: CompositeEncoder = output.beginStructure(descriptor)
    // elements still at their default are only written when the format asks for defaults
    if(composite_output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      composite_output.encodeStringElement(descriptor, 0, value.id)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
      composite_output.encodeStringElement(descriptor, 1, value.title)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 2) || value.thumbnail != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,
      value.thumbnail)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 3) || value.trackCount != 0) {
      // trackCount is left out at 0 unless defaults are requested. Decoding that output leaves bit
      // 3 clear, so the constructor gets no value for it from the input.
      composite_output.encodeIntElement(descriptor, 3, value.trackCount)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 4) || value.totalDurationSec != null) {
      // Null is the value skipped for the three nullable elements, so without defaults only
      // non-null values reach the output.
      composite_output.encodeNullableSerializableElement(descriptor, 4, IntSerializer,
      value.totalDurationSec)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 5) || value.anchorDate != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 5, StringSerializer,
      value.anchorDate)
    }
    // Ends the structure opened by beginStructure after all six checks, whether or not any element
    // was written.
    composite_output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
