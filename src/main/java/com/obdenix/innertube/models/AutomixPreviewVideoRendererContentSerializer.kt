/*
 * Converts AutomixPreviewVideoRenderer.Content to and from any kotlinx.serialization format as a
 * structure with one required element, automixPlaylistVideoRenderer, whose value is handled by
 * AutomixPlaylistVideoRendererSerializer. The descriptor names the element, childSerializers lists
 * its serializer at the same position, and serialize and deserialize both address it as index 0,
 * so these three places must stay in step. Decoding loops over element indices until DECODE_DONE,
 * then passes the value and a presence flag to the class constructor. The file-level suppressions
 * and opt-in give access to internal library members such as GeneratedSerializer and
 * EMPTY_SERIALIZER_ARRAY.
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

object AutomixPreviewVideoRendererContentSerializer :
    GeneratedSerializer<AutomixPreviewVideoRenderer.Content> {
    /**
     * The descriptor receives this serializer and takes its element serializers from
     * childSerializers. The count 1 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.AutomixPreviewVideoRenderer.Content",
            this,
            1
        ).apply {
            addElement("automixPlaylistVideoRenderer", isOptional = false)
        }

    /**
     * The serializer is not wrapped with nullable, which matches the element being encoded with
     * encodeSerializableElement and not its nullable variant.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            AutomixPlaylistVideoRendererSerializer
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AutomixPreviewVideoRenderer.Content
    ): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(
            descriptor,
            0,
            AutomixPlaylistVideoRendererSerializer,
            value.automixPlaylistVideoRenderer
        )
    }

    /**
     * The local variable starts as null so that a missing key can be detected. The constructor,
     * not this loop, decides what an absent element means.
     */
    override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer.Content =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var automixPlaylistVideoRenderer: AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer? =
                null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // If the key appears twice, the earlier result is handed back as
                        // previousValue, and the variable keeps whatever the second decode
                        // returns.
                        automixPlaylistVideoRenderer = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = AutomixPlaylistVideoRendererSerializer,
                            previousValue = automixPlaylistVideoRenderer
                        )
                        // Because there is only one element, assigning 1 instead of OR-ing a bit
                        // gives the same mask. A structure without the key leaves seen1 at 0 and
                        // the value null.
                        seen1 = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            AutomixPreviewVideoRenderer.Content(
                seen1 = seen1,
                automixPlaylistVideoRenderer = automixPlaylistVideoRenderer,
            )
        }

    /**
     * Content has no type parameters, so there are no serializers to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
