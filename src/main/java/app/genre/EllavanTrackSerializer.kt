/*
 * Maps EllavanTrack to and from fifteen optional elements, from videoId through reentry; element
 * 13 uses the name new for the isNew property. deserialize reads elements in whatever order the
 * input gives, stores each in a typed local and sets bit n of one Int mask for element n. Fifteen
 * bits fit in that single mask. The locals are grouped by type rather than by element order, and
 * the constructor call puts them back into element order. serialize compares each property with
 * its default value and writes it when it differs or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import tasks.d_2
import com.talvito.ellavan.search.EllavanTrack
import com.talvito.ellavan.search.EllavanTrackAlbum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * EllavanTrack has fifteen optional elements: three non-null strings, nullable strings, an album and
 * ints, and four booleans.
 */
object EllavanTrackSerializer : GeneratedSerializer<EllavanTrack> {
  /**
   * Index order here drives every branch below. explicit is 6, fromAlbum 9, new 13 and reentry 14,
   * and these four are the booleans.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanTrack", this, 15).apply {
        addElement("videoId", true)
        addElement("title", true)
        addElement("artist", true)
        addElement("artistId", true)
        addElement("thumbnail", true)
        addElement("album", true)
        addElement("explicit", true)
        addElement("durationSec", true)
        addElement("trackNumber", true)
        addElement("fromAlbum", true)
        addElement("rank", true)
        addElement("prevRank", true)
        addElement("delta", true)
        addElement("new", true)
        addElement("reentry", true)
      }

  /**
   * Entries match the decode calls: plain String for 0 to 2, plain Boolean for 6, 9, 13 and 14,
   * and d_2.Y entries for the elements decoded as nullable, including the album at 5.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    StringSerializer,
    d_2.Y(StringSerializer),
    d_2.Y(StringSerializer),
    d_2.Y(EllavanTrackAlbumSerializer),
    BooleanSerializer,
    d_2.Y(IntSerializer),
    d_2.Y(IntSerializer),
    BooleanSerializer,
    d_2.Y(IntSerializer),
    d_2.Y(IntSerializer),
    d_2.Y(IntSerializer),
    BooleanSerializer,
    BooleanSerializer
)

  public override fun deserialize(decoder: Decoder): EllavanTrack {
    val descriptor: SerialDescriptor = descriptor
    // Booleans start false and the other locals start null. local0, local1, local9 and local10
    // hold elements 6, 9, 13 and 14; local2 and local3 hold 7 and 8; local4 and local5 hold 3 and
    // 4; local6 to local8 hold 10 to 12; local11 to local13 hold 0 to 2; local14 holds 5.
    var local0: Boolean = false
    var local1: Boolean = false
    var local2: Int? = null
    var local3: Int? = null
    var local4: String? = null
    var local5: String? = null
    var local6: Int? = null
    var local7: Int? = null
    var local8: Int? = null
    var local9: Boolean = false
    var local10: Boolean = false
    var local11: String? = null
    var local12: String? = null
    var local13: String? = null
    var local14: EllavanTrackAlbum? = null
    // bit n records that element n was present in the input
    var bitMask0: Int = 0

    // Opens the structure; every branch below reads only the index the format reports, then sets
    // that index's bit.
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      val elementIndex: Int = composite.decodeElementIndex(descriptor)
      when(elementIndex) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          // videoId goes to local11 through the plain string decoder, so input must give a string
          // here, not null.
          local11 = composite.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x01
        }
        1 -> {
          local12 = composite.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x02
        }
        2 -> {
          local13 = composite.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 0x04
        }
        3 -> {
          local4 = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer,
              local4) as String?
          bitMask0 = bitMask0 or 0x08
        }
        4 -> {
          local5 = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer,
              local5) as String?
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          // The album is read through EllavanTrackAlbumSerializer, with any album already read
          // passed as previousValue. An explicit null here still sets bit 5.
          local14 = composite.decodeNullableSerializableElement(descriptor, 5,
              EllavanTrackAlbumSerializer, local14) as EllavanTrackAlbum?
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          // explicit goes to local0. A decoded false still sets bit 6, so presence is shown by the
          // mask, not by the value.
          local0 = composite.decodeBooleanElement(descriptor, 6)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          local2 = composite.decodeNullableSerializableElement(descriptor, 7, IntSerializer,
              local2) as Int?
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          local3 = composite.decodeNullableSerializableElement(descriptor, 8, IntSerializer,
              local3) as Int?
          bitMask0 = bitMask0 or 0x100
        }
        9 -> {
          local1 = composite.decodeBooleanElement(descriptor, 9)
          bitMask0 = bitMask0 or 0x200
        }
        10 -> {
          // rank, prevRank and delta land in local6 to local8 as nullable Ints. rank sets 0x400,
          // which is 1 shl 10.
          local6 = composite.decodeNullableSerializableElement(descriptor, 10, IntSerializer,
              local6) as Int?
          bitMask0 = bitMask0 or 0x400
        }
        11 -> {
          local7 = composite.decodeNullableSerializableElement(descriptor, 11, IntSerializer,
              local7) as Int?
          bitMask0 = bitMask0 or 0x800
        }
        12 -> {
          local8 = composite.decodeNullableSerializableElement(descriptor, 12, IntSerializer,
              local8) as Int?
          bitMask0 = bitMask0 or 0x1000
        }
        13 -> {
          // Element 13 carries the name new but fills local9, which reaches the isNew slot. It
          // sets 0x2000, which is bit 13.
          local9 = composite.decodeBooleanElement(descriptor, 13)
          bitMask0 = bitMask0 or 0x2000
        }
        14 -> {
          // Bit 14, 0x4000, is the highest one used, so the mask never exceeds 0x7FFF.
          local10 = composite.decodeBooleanElement(descriptor, 14)
          bitMask0 = bitMask0 or 0x4000
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)

    // After the mask, the arguments restore element order. local11 to local13 are elements 0 to 2,
    // then local4, local5, local14 and local0 are elements 3 to 6, continuing to local10 for
    // element 14. A track with videoId, title and rank gives a mask of 0x403.
    return EllavanTrack(bitMask0, local11, local12, local13, local4, local5, local14, local0, local2,
        local3, local1, local6, local7, local8, local9, local10)
  }

  public override fun serialize(encoder: Encoder, `value`: EllavanTrack) {
    val descriptor: SerialDescriptor = descriptor
    val output: Encoder = encoder
    val composite_output: CompositeEncoder = output.beginStructure(descriptor)
    // elements still at their default are only written when the format asks for defaults
    if(composite_output.shouldEncodeElementDefault(descriptor, 0) || value.videoId != "") {
      composite_output.encodeStringElement(descriptor, 0, value.videoId)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
      composite_output.encodeStringElement(descriptor, 1, value.title)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 2) || value.artist != "") {
      composite_output.encodeStringElement(descriptor, 2, value.artist)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 3) || value.artistId != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 3, StringSerializer,
      value.artistId)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 4) || value.thumbnail != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 4, StringSerializer,
      value.thumbnail)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 5) || value.album != null) {
      // Unless defaults are requested, only a non-null album is passed to
      // EllavanTrackAlbumSerializer through the nullable path.
      composite_output.encodeNullableSerializableElement(descriptor, 5,
      EllavanTrackAlbumSerializer, value.album)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 6) || value.explicit != false) {
      // Booleans are skipped while false unless defaults are requested, so decoding that output
      // leaves their bits clear.
      composite_output.encodeBooleanElement(descriptor, 6, value.explicit)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 7) || value.durationSec != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 7, IntSerializer,
      value.durationSec)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 8) || value.trackNumber != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 8, IntSerializer,
      value.trackNumber)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 9) || value.fromAlbum != false) {
      composite_output.encodeBooleanElement(descriptor, 9, value.fromAlbum)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 10) || value.rank != null) {
      // rank, prevRank and delta are checked one by one, so a null rank is dropped even when
      // prevRank or delta is written.
      composite_output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.rank)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 11) || value.prevRank != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 11, IntSerializer,
      value.prevRank)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 12) || value.delta != null) {
      composite_output.encodeNullableSerializableElement(descriptor, 12, IntSerializer,
      value.delta)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 13) || value.isNew != false) {
      // Reads the isNew property but writes index 13, so the key in the output is new, as the
      // descriptor names it.
      composite_output.encodeBooleanElement(descriptor, 13, value.isNew)
    }
    if(composite_output.shouldEncodeElementDefault(descriptor, 14) || value.reentry != false) {
      composite_output.encodeBooleanElement(descriptor, 14, value.reentry)
    }
    // Closes the structure after all fifteen checks; the elements that are written keep descriptor
    // order.
    composite_output.endStructure(descriptor)
  }

  /**
   * Returns an empty array; every element serializer comes from childSerializers instead.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
