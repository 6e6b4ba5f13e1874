/*
 * Converts SubscribeButtonRenderer to and from a structure with two required primitive elements: a
 * Boolean subscribed at index 0 and a String channelId at index 1. The primitive encode and decode
 * calls are used directly instead of child serializers, while childSerializers still reports
 * BooleanSerializer and StringSerializer in index order. Decoding collects both values plus a
 * two-bit presence mask before building the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.SubscriptionButton.SubscribeButtonRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object SubscribeButtonRendererSerializer :
    GeneratedSerializer<SubscribeButtonRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.SubscriptionButton.SubscribeButtonRenderer",
      SubscribeButtonRendererSerializer, 2).apply {
    addElement("subscribed", false)
    addElement("channelId", false)
  }

  override fun serialize(encoder: Encoder, value: SubscribeButtonRenderer) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    composite.encodeBooleanElement(SubscribeButtonRendererSerializer.descriptor, 0, output.subscribed)
    composite.encodeStringElement(SubscribeButtonRendererSerializer.descriptor, 1, output.channelId)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Index 0 maps to BooleanSerializer and index 1 to StringSerializer, matching the element order
   * in the descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer,
      StringSerializer)

  public override fun deserialize(decoder: Decoder): SubscribeButtonRenderer {
    var seen0 = 0
    // subscribed starts as false rather than null because it is a primitive. A missing key leaves
    // it false with bit 1 clear, so only seen0 tells absence apart from an explicit false.
    var input = false
    var channelId = null as String?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          input = composite.decodeBooleanElement(descriptor, 0)
          seen0 = seen0 or 1
        }

        1 -> {
          channelId = composite.decodeStringElement(descriptor, 1)
          // Bit 2 marks channelId, so an object with both keys present gives seen0 = 3.
          seen0 = seen0 or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return SubscribeButtonRenderer(seen0, channelId, input)
  }
}
