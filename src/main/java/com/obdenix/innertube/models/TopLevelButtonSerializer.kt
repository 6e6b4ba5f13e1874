/*
 * Reads and writes the top-level button of a menu renderer. It is a structure whose single
 * element, "buttonRenderer", is nullable and handled by ButtonRendererSerializer. deserialize
 * stores the value read for index 0 with a presence bit. Once the decoder reports the end, it
 * builds the TopLevelButton from both. serialize writes the element on every call, passing null
 * through when there is no renderer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TopLevelButtonSerializer : GeneratedSerializer<Menu.MenuRenderer.TopLevelButton> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.Menu.MenuRenderer.TopLevelButton",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // Marked required even though the value may be null, and serialize always writes it.
        addElement("buttonRenderer", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * The nullable wrapper matches the nullable decode and encode for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(ButtonRendererSerializer.nullable).toTypedArray()

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.TopLevelButton {
        val descriptor = descriptor
        var elementIndex: Int
        // Bit i is set once element i has been read
        var seenFields = 0
        return decoder.decodeStructure(descriptor) {
            var fieldButtonRenderer: Menu.MenuRenderer.TopLevelButton.ButtonRenderer? = null
            while (true) {
                elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // The nullable decode turns an explicit null into a null renderer. The
                        // earlier value is given as previousValue for a repeated key.
                        fieldButtonRenderer = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ButtonRendererSerializer,
                            fieldButtonRenderer,
                        )
                        // Bit 0 is set both for a real renderer and for a null, so the mask, not
                        // the value, tells whether the key appeared.
                        seenFields = seenFields or 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // seenFields is 0 or 1 here.
            Menu.MenuRenderer.TopLevelButton(
                seenFields,
                fieldButtonRenderer,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: Menu.MenuRenderer.TopLevelButton,
    ) {
        val fieldButtonRenderer = value.buttonRenderer
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // There is no shouldEncodeElementDefault check here, so even a null renderer is handed
            // to the encoder.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ButtonRendererSerializer,
                fieldButtonRenderer,
            )
        }
    }
}
