/*
 * Converts PlaylistPanelVideoWrapperRenderer.Counterpart, which holds one optional element,
 * counterpartRenderer. That element is a WrappedRenderer handled by
 * PlaylistPanelVideoWrapperRendererWrappedRendererSerializer. Decoding reads the element if the
 * input has it and records its presence in a one-bit mask that goes to the constructor. Encoding
 * leaves the element out when it is null, unless the format asks for defaults.
 * PlaylistPanelVideoWrapperRenderer decodes a list of Counterpart values under its own counterpart
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.Counterpart
import com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlaylistPanelVideoWrapperRendererCounterpartSerializer : GeneratedSerializer<Counterpart> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.Counterpart", this, 1).also {
            // isOptional = true lets the key be missing from the input. Together with the null
            // check in serialize, this treats null as the element's default.
            it.addElement("counterpartRenderer", isOptional = true)
        }

    /**
     * The single entry matches element index 0. It is .nullable so that an explicit null in the
     * input decodes to null instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlaylistPanelVideoWrapperRendererWrappedRendererSerializer.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): Counterpart {
        val serialDesc = descriptor
        var counterpartRenderer: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            // -1 means the decoder is done. Since only index 0 exists, any other index throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // The key can be present with a null value. That still sets bit 0x1, so mask 1
                    // with a null renderer is distinct from mask 0, where the key was absent.
                    counterpartRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        PlaylistPanelVideoWrapperRendererWrappedRendererSerializer.nullable,
                        counterpartRenderer,
                    )
                    seenFields = seenFields or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask comes first, followed by the decoded value. The cast keeps null as null when
        // the key never appeared.
        return Counterpart(
            seenFields,
            counterpartRenderer as WrappedRenderer?,
        )
    }

    override fun serialize(encoder: Encoder, value: Counterpart) {
        val serialDesc = descriptor
        val counterpartRenderer = value.counterpartRenderer
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // The element is written when the format wants defaults written (for Json, encodeDefaults
        // = true) or when the value is non-null. Otherwise the key is omitted entirely.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || counterpartRenderer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                PlaylistPanelVideoWrapperRendererWrappedRendererSerializer.nullable,
                counterpartRenderer,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
