/*
 * Maps MenuNavigationItemRenderer to a structure of three required elements, text, icon and
 * navigationEndpoint, at indices 0, 1 and 2. Each element goes through a serializer from
 * app.innertube.serializers: RunsSerializer, IconSerializer and NavigationEndpointSerializer.
 * Serialize writes all three in index order. Deserialize accepts them in any order, records each
 * in its own bit of seen0, and passes the three values with the mask to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer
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

public object MenuNavigationItemRendererSerializer :
    GeneratedSerializer<MenuNavigationItemRenderer> {
  /**
   * The count 3 must match the three addElement calls, and the order of those calls fixes the
   * indices used below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer",
      MenuNavigationItemRendererSerializer, 3).apply {
    addElement("text", false)
    addElement("icon", false)
    addElement("navigationEndpoint", false)
  }

  override fun serialize(encoder: Encoder, value: MenuNavigationItemRenderer) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(MenuNavigationItemRendererSerializer.descriptor, 0,
        RunsSerializer, output.text)
    composite.encodeSerializableElement(MenuNavigationItemRendererSerializer.descriptor, 1,
        IconSerializer, output.icon)
    composite.encodeSerializableElement(MenuNavigationItemRendererSerializer.descriptor,
        2, NavigationEndpointSerializer, output.navigationEndpoint)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Order matters here: entry i is the serializer for element i.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer,
        IconSerializer, NavigationEndpointSerializer)

  public override fun deserialize(decoder: Decoder): MenuNavigationItemRenderer {
    // Bit layout is 1 for text, 2 for icon and 4 for navigationEndpoint. For example, an object
    // with only text and navigationEndpoint gives 1 or 4 = 5.
    var seen0 = 0
    var input = null as Runs?
    var icon = null as Icon?
    var endpoint = null as NavigationEndpoint?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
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
    // The structure is ended after the loop so the decoder can finish the object before the result
    // is built.
    composite.endStructure(descriptor)
    // Any element that never appeared stays null here, and its bit stays clear in seen0.
    return MenuNavigationItemRenderer(seen0, input, icon, endpoint)
  }
}
