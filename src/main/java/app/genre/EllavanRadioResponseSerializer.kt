/*
 * Converts EllavanRadioResponse to and from a structure of two optional elements: tracks at index
 * 0 and a nullable continuation string at index 1. Tracks go through the list serializer held at
 * EllavanRadioResponse.childSerializers[0], and continuation goes through StringSerializer with
 * nulls allowed. deserialize gathers both values plus a presence mask and builds the response in
 * one call. serialize omits an empty track list and a null continuation unless the encoder asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre
import slot.shouldEncodeElementDefault

import com.talvito.ellavan.search.EllavanRadioResponse
import com.talvito.ellavan.search.EllavanRadioTrack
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

public object EllavanRadioResponseSerializer : GeneratedSerializer<EllavanRadioResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvito.ellavan.search.EllavanRadioResponse",
      this,
      2,
    )
    .apply {
      addElement("tracks", isOptional = true)
      addElement("continuation", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EllavanRadioResponse.childSerializers[0].value, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): EllavanRadioResponse =
    decoder.beginStructure(descriptor).run {
      var tracks: List<EllavanRadioTrack>? = null
      var continuation: String? = null
      // Bit 1 marks tracks and bit 2 marks continuation. A response that has a continuation but no
      // tracks key gives mask 2.
      var `field$mask0` = 0
      decodeElements@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            tracks =
              decodeSerializableElement(
                  descriptor,
                  0,
                  EllavanRadioResponse.childSerializers[0].value,
                  tracks,
                ) as List<EllavanRadioTrack>?
            `field$mask0` = `field$mask0` or 1
          }

          1 -> {
            continuation =
              decodeNullableSerializableElement(
                  descriptor,
                  1,
                  StringSerializer,
                  continuation,
                )
            `field$mask0` = `field$mask0` or 2
          }

          CompositeDecoder.DECODE_DONE -> break@decodeElements
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      // The arguments run continuation, mask, tracks. This follows the constructor's order, not
      // the element indices 0 and 1.
      EllavanRadioResponse(continuation, `field$mask0`, tracks)
    }

  override fun serialize(encoder: Encoder, value: EllavanRadioResponse) {
    val `previous$continuation` = value.continuation
    val `previous$tracks` = value.tracks
    encoder.beginStructure(descriptor).run {
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$tracks` != emptyList<Nothing>()
        )
          encodeSerializableElement(
            descriptor,
            0,
            EllavanRadioResponse.childSerializers[0].value as KSerializer<Any?>,
            `previous$tracks`,
          )
        // A non-null continuation is written, even when it is empty. Only null is skipped.
        if (
          shouldEncodeElementDefault(descriptor) ||
            `previous$continuation` != null
        )
          encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            `previous$continuation`,
          )
        endStructure(descriptor)
      }
  }
}
