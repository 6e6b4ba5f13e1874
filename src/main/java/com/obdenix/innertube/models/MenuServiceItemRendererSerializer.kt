/*
 * Serializes MenuServiceItemRenderer as a structure with three required keys, text, icon and
 * serviceEndpoint, using RunsSerializer, IconSerializer and NavigationEndpointSerializer for them
 * in that order. The layout matches the menu navigation item serializer, except that index 2 is
 * named serviceEndpoint while still going through NavigationEndpointSerializer. Decoding fills
 * three locals and a bitmask in whatever key order the input uses, then hands them to the class
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.IconSerializer
import app.innertube.serializers.NavigationEndpointSerializer
import app.innertube.serializers.RunsSerializer

public object MenuServiceItemRendererSerializer :
    GeneratedSerializer<MenuServiceItemRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer",
      MenuServiceItemRendererSerializer, 3).apply {
    addElement("text", false)
    addElement("icon", false)
    // The JSON key is serviceEndpoint, but the value is read and written with
    // NavigationEndpointSerializer. Any change to that serializer therefore changes how this key
    // is handled too.
    addElement("serviceEndpoint", false)
  }

  override fun serialize(encoder: Encoder, value: MenuServiceItemRenderer) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    // Output is always written in index order 0, 1, 2, whatever order the keys arrived in when
    // decoded.
    composite.encodeSerializableElement(MenuServiceItemRendererSerializer.descriptor, 0,
        RunsSerializer, output.text)
    composite.encodeSerializableElement(MenuServiceItemRendererSerializer.descriptor, 1,
        IconSerializer, output.icon)
    composite.encodeSerializableElement(MenuServiceItemRendererSerializer.descriptor, 2,
        NavigationEndpointSerializer, output.serviceEndpoint)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer,
        IconSerializer, NavigationEndpointSerializer)

  public override fun deserialize(decoder: Decoder): MenuServiceItemRenderer {
    // seen0 collects 1, 2 and 4 for the three keys, so an object with all three present gives 7.
    var seen0 = 0
    var input = null as Runs?
    var icon = null as Icon?
    var endpoint = null as NavigationEndpoint?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      // -1 ends the loop and indices 0 to 2 decode their element. Any other index throws
      // UnknownFieldException carrying that index.
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          input = composite.decodeSerializableElement(descriptor, 0, RunsSerializer, input)
          seen0 = seen0 or 1
        }

        1 -> {
          icon = composite.decodeSerializableElement(descriptor, 1, IconSerializer, icon)
          seen0 = seen0 or 2
        }

        2 -> {
          endpoint = composite.decodeSerializableElement(descriptor, 2, NavigationEndpointSerializer,
              endpoint)
          seen0 = seen0 or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return MenuServiceItemRenderer(seen0, input, icon, endpoint)
  }
}
