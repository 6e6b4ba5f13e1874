/*
 * Converts FlexColumn to and from a structure with one required element, whose nested object goes
 * through MusicResponsiveListItemFlexColumnRendererSerializer. The descriptor registers an
 * alternative JSON key, so input written under either the flex-column key or the fixed-column key
 * decodes into the same property. Encoding always writes the primary key and never the alternative
 * one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn
import com.obdenix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames

public object FlexColumnSerializer :
    GeneratedSerializer<FlexColumn> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn",
      FlexColumnSerializer, 1).apply {
    addElement("musicResponsiveListItemFlexColumnRenderer", false)
    // pushAnnotation attaches JsonNames to the element added just before it. Json decoding with
    // alternative names enabled then maps musicResponsiveListItemFixedColumnRenderer to index 0,
    // so a fixed-column object is read with the flex-column serializer.
    pushAnnotation(JsonNames("musicResponsiveListItemFixedColumnRenderer"))
  }

  override fun serialize(encoder: Encoder, value: FlexColumn) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(FlexColumnSerializer.descriptor, 0,
        MusicResponsiveListItemFlexColumnRendererSerializer, output.musicResponsiveListItemFlexColumnRenderer)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(MusicResponsiveListItemFlexColumnRendererSerializer)

  public override fun deserialize(decoder: Decoder): FlexColumn {
    var seen0 = 0
    var input = null as MusicResponsiveListItemFlexColumnRenderer?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      // For an object keyed musicResponsiveListItemFixedColumnRenderer this returns 0, the same as
      // for the primary key. -1 means the object has no more keys.
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          input = composite.decodeSerializableElement(descriptor, 0,
              MusicResponsiveListItemFlexColumnRendererSerializer, input)
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // seen0 is 1 when either key was present and 0 when neither was.
    return FlexColumn(seen0, input)
  }
}
