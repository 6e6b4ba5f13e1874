/*
 * Handles VideoViewCountRenderer, whose single element viewCount is optional and nullable, and
 * hands the nested object to ViewCountSerializer2. Encoding skips the element when it is null
 * unless the format asks for defaults to be written. Decoding accepts a missing key, an explicit
 * null or an object. The presence mask passed to the constructor has bit 0 set only when the key
 * itself appeared.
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

public object VideoViewCountRendererSerializer : GeneratedSerializer<VideoViewCountRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer",
      VideoViewCountRendererSerializer, 1).apply {
    // true marks viewCount as optional, so its key may be absent from the input.
    addElement("viewCount", true)
  }

  override fun serialize(encoder: Encoder, value: VideoViewCountRenderer) {
    var output = value
    var composite = encoder.beginStructure(descriptor)
    // With Json's default settings and viewCount null, the condition is false and the object is
    // written as {}. With encodeDefaults on, or with a non-null value, the key is written, and in
    // the first case its value is null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || output.viewCount != null) {
      composite.encodeNullableSerializableElement(VideoViewCountRendererSerializer.descriptor, 0,
          ViewCountSerializer2, output.viewCount)
    }
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * .nullable wraps the child serializer so the reported element type admits null, matching the
   * nullable encode and decode calls.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ViewCountSerializer2.nullable)

  public override fun deserialize(decoder: Decoder): VideoViewCountRenderer {
    var seen0 = 0
    var input = null as VideoViewCountRenderer.ViewCount?
    var composite = decoder.beginStructure(descriptor)
    var loop = true
    label@  while (loop) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          loop = false
        }

        0 -> {
          // An explicit null in the input yields null here but still sets bit 0. A missing key, by
          // contrast, leaves seen0 at 0.
          input = composite.decodeNullableSerializableElement(descriptor, 0, ViewCountSerializer2,
              input)
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return VideoViewCountRenderer(seen0, input)
  }
}
