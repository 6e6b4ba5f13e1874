/*
 * Reads and writes a tab wrapper whose only element, "tabRenderer", is required and handled by
 * TabRendererSerializer. deserialize stores the renderer when the decoder yields index 0 and
 * records it in bit 0 of a mask. Once the decoder signals the end, it constructs the Tab from the
 * mask and the renderer. serialize writes the renderer on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TabSerializer : GeneratedSerializer<Tabs.Tab> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.Tabs.Tab",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // Required. The when below handles only index 0 and the end marker, so the descriptor must
        // keep exactly this one element.
        addElement("tabRenderer", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Entry 0 is the non-nullable TabRendererSerializer, matching the non-nullable decode and
     * encode.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(TabRendererSerializer).toTypedArray()

    override fun deserialize(decoder: Decoder): Tabs.Tab {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            // Stays null, with bit 0 clear, when no "tabRenderer" is in the input.
            var fieldTabRenderer: Tabs.Tab.TabRenderer? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException carrying that
                // index.
                when (elementIndex) {
                    0 -> {
                        fieldTabRenderer = decodeSerializableElement(
                            descriptor,
                            0,
                            TabRendererSerializer,
                            fieldTabRenderer,
                        )
                        // Example: one tabRenderer key gives seenFields = 1, and an empty
                        // structure gives 0.
                        seenFields = seenFields or 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // The mask goes to the constructor ahead of the renderer.
            Tabs.Tab(
                seenFields,
                fieldTabRenderer,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Tabs.Tab) {
        val fieldTabRenderer = value.tabRenderer
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Written on every call, with no default check.
            encodeSerializableElement(
                descriptor,
                0,
                TabRendererSerializer,
                fieldTabRenderer,
            )
        }
    }
}
