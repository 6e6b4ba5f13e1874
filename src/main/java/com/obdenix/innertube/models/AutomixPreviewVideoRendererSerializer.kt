/*
 * Reads and writes AutomixPreviewVideoRenderer as a one-element structure whose required content
 * field is delegated to AutomixPreviewVideoRendererContentSerializer, which in turn handles the
 * inner automixPlaylistVideoRenderer. Serializing writes content at index 0 with the non-null
 * element call. Deserializing walks the decoder's element indices, keeps the last decoded content,
 * and records in seen1 whether it arrived. The descriptor, childSerializers and both directions
 * must agree that content is element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AutomixPreviewVideoRendererSerializer :
    GeneratedSerializer<AutomixPreviewVideoRenderer> {
    /**
     * The serial name is the fully qualified class name. The final argument 1 is the element count
     * and must match the single addElement below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.AutomixPreviewVideoRenderer",
            this,
            1
        ).apply {
            // Marked required. Enforcing that when the key is absent is left to the constructor,
            // which receives seen1.
            addElement("content", isOptional = false)
        }

    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            AutomixPreviewVideoRendererContentSerializer
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AutomixPreviewVideoRenderer
    ): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(
            descriptor,
            0,
            AutomixPreviewVideoRendererContentSerializer,
            value.content
        )
    }

    /**
     * Any index other than 0 or DECODE_DONE ends decoding with UnknownFieldException, and that
     * includes CompositeDecoder.UNKNOWN_NAME if a format reports one.
     */
    override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var content: AutomixPreviewVideoRenderer.Content? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        content = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = AutomixPreviewVideoRendererContentSerializer,
                            previousValue = content
                        )
                        // seen1 becomes 1 only when content was read. For an input of an empty
                        // object it stays 0.
                        seen1 = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            AutomixPreviewVideoRenderer(
                seen1 = seen1,
                content = content,
            )
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
