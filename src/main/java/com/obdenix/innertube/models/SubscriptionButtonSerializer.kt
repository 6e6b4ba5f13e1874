/*
 * Wraps SubscribeButtonRenderer in a one-key structure, subscribeButtonRenderer, so that
 * SubscriptionButton reads and writes as an object holding the nested renderer.
 * SubscribeButtonRendererSerializer handles the nested object entirely, so its required subscribed
 * and channelId keys apply inside this one too. Deserialize returns once the decoder signals the
 * end of the object, passing the decoded renderer and a one-bit presence mask to the constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SubscriptionButtonSerializer : GeneratedSerializer<SubscriptionButton> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.SubscriptionButton",
      SubscriptionButtonSerializer, 1).apply {
    // false registers subscribeButtonRenderer as a required element, not an optional one.
    addElement("subscribeButtonRenderer", false)
  }

  override fun serialize(encoder: Encoder, value: SubscriptionButton) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(SubscriptionButtonSerializer.descriptor, 0,
        SubscribeButtonRendererSerializer, output.subscribeButtonRenderer)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SubscribeButtonRendererSerializer)

  public override fun deserialize(decoder: Decoder): SubscriptionButton {
    var seen0 = 0
    var input = null as SubscribeButtonRenderer?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          // Decoding descends into the nested object here. Exceptions thrown by the child
          // serializer, such as UnknownFieldException for a key inside the renderer, propagate out
          // of this loop.
          input = composite.decodeSerializableElement(descriptor, 0,
              SubscribeButtonRendererSerializer, input)
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // For an empty object the loop ends at once, so input stays null and seen0 is 0.
    return SubscriptionButton(seen0, input)
  }
}
