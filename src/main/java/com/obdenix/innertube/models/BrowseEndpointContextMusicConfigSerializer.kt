/*
 * Converts BrowseEndpointContextMusicConfig to and from a structure with one required string key,
 * pageType, for kotlinx.serialization formats such as Json. The descriptor fixes the serial name
 * and element index 0, and serialize and deserialize both rely on that index, so the addElement
 * order and the indices in the calls must stay in step. Decoding collects the value and a presence
 * bitmask and passes both to the class constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object BrowseEndpointContextMusicConfigSerializer :
    GeneratedSerializer<BrowseEndpointContextMusicConfig> {
  /**
   * The serial name is the class's full dotted name. The third argument, 1, is the element count
   * and must equal the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig",
      BrowseEndpointContextMusicConfigSerializer, 1).apply {
    // false registers pageType as a required element rather than an optional one.
    addElement("pageType", false)
  }

  override fun serialize(encoder: Encoder, value: BrowseEndpointContextMusicConfig) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(BrowseEndpointContextMusicConfigSerializer.descriptor, 0,
        output.pageType)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  public override fun deserialize(decoder: Decoder): BrowseEndpointContextMusicConfig {
    // Bit 0 is set once pageType has been read. An input object without a pageType key reaches the
    // constructor with seen0 still 0 and input null.
    var seen0 = 0
    var input = null as String?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          input = composite.decodeStringElement(descriptor, 0)
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return BrowseEndpointContextMusicConfig(seen0, input)
  }
}
