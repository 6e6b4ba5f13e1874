/*
 * Reads and writes Button as a structure holding one required element, buttonRenderer, and hands
 * the nested content to ButtonRendererSerializer2. Serialize opens a structure, writes element 0
 * through that child serializer and closes it. Deserialize loops over element indices until the
 * decoder reports the end, then builds Button from the collected value and a presence mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.Button.ButtonRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ButtonSerializer : GeneratedSerializer<Button> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Button",
      ButtonSerializer, 1).apply {
    addElement("buttonRenderer", false)
  }

  override fun serialize(encoder: Encoder, value: Button) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(ButtonSerializer.descriptor, 0, ButtonRendererSerializer2,
        output.buttonRenderer)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Lists the element serializers in descriptor order. It must agree with the serializer used for
   * element 0 in serialize and deserialize.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ButtonRendererSerializer2)

  public override fun deserialize(decoder: Decoder): Button {
    var seen0 = 0
    var input = null as ButtonRenderer?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          // The current value is passed as the previous value. If buttonRenderer appears twice,
          // the later decode replaces the earlier one and the bit is simply set again.
          input = composite.decodeSerializableElement(descriptor, 0, ButtonRendererSerializer2, input)
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return Button(seen0, input)
  }
}
