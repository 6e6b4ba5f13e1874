/*
 * Handles the ViewCount object nested inside VideoViewCountRenderer, a structure with one
 * optional, nullable string element named simpleText. VideoViewCountRendererSerializer calls this
 * object for its viewCount element, so together the two files cover viewCount and its text.
 * Serialize leaves out a null simpleText unless the format encodes defaults. Deserialize reads the
 * string or null and records, with a one-bit mask, whether the key was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ViewCountSerializer2 :
    GeneratedSerializer<VideoViewCountRenderer.ViewCount> {
  /**
   * The serial name nests ViewCount under VideoViewCountRenderer because the model type is
   * VideoViewCountRenderer.ViewCount. Formats that identify types by serial name see this exact
   * string.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount",
      ViewCountSerializer2, 1).apply {
    addElement("simpleText", true)
  }

  override fun serialize(encoder: Encoder, value: VideoViewCountRenderer.ViewCount) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    // For example, simpleText = "1,234 views" passes the check and is written. simpleText = null
    // is written only when shouldEncodeElementDefault returns true.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || output.simpleText != null) {
      composite.encodeNullableSerializableElement(ViewCountSerializer2.descriptor, 0, StringSerializer,
          output.simpleText)
    }
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * StringSerializer.nullable matches the String? element, and entry 0 corresponds to simpleText.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

  public override fun deserialize(decoder: Decoder): VideoViewCountRenderer.ViewCount {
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
          // A repeated simpleText key decodes again and overwrites the earlier value. A JSON null
          // stores null with bit 0 set.
          input = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
              input)
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // seen0 is 1 when simpleText appeared, even as null, and 0 when the key was absent.
    return VideoViewCountRenderer.ViewCount(seen0, input)
  }
}
