/*
 * Converts PlaylistPanelVideoWrapperRenderer.WrappedRenderer, which has a single optional element,
 * playlistPanelVideoRenderer, handled by PlaylistPanelVideoRendererSerializer. deserialize loops
 * until the decoder reports no more elements, keeps the last value read, and notes its presence in
 * bit 0x1. serialize omits the element when it is null and defaults are not requested. The
 * primaryRenderer element of PlaylistPanelVideoWrapperRenderer, and the counterpartRenderer
 * element of Counterpart, both go through this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.PlaylistPanelVideoRendererSerializer

object PlaylistPanelVideoWrapperRendererWrappedRendererSerializer : GeneratedSerializer<WrappedRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer.WrappedRenderer", this, 1).also {
            // The element is optional, so input without this key still decodes, leaving the slot
            // null and the mask 0.
            it.addElement("playlistPanelVideoRenderer", isOptional = true)
        }

    /**
     * This is the only entry, for index 0. It is .nullable so an explicit null value is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlaylistPanelVideoRendererSerializer.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): WrappedRenderer {
        val serialDesc = descriptor
        var playlistPanelVideoRenderer: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            // The element loop ends on -1. Any index other than 0 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // If the key appears twice, the earlier result is handed in as the previous
                    // value, and whatever the decoder returns replaces the slot.
                    playlistPanelVideoRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        PlaylistPanelVideoRendererSerializer.nullable,
                        playlistPanelVideoRenderer,
                    )
                    // The bit is set even when the decoded value is null, so present-but-null
                    // gives mask 1.
                    seenFields = seenFields or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The constructor gets the mask and the value. The cast to a nullable type lets an absent
        // key arrive as null.
        return WrappedRenderer(
            seenFields,
            playlistPanelVideoRenderer as PlaylistPanelVideoRenderer?,
        )
    }

    override fun serialize(encoder: Encoder, value: WrappedRenderer) {
        val serialDesc = descriptor
        val playlistPanelVideoRenderer = value.playlistPanelVideoRenderer
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Writing happens when the format writes defaults or the value is non-null. A null value
        // with defaults off produces no key at all.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || playlistPanelVideoRenderer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                PlaylistPanelVideoRendererSerializer.nullable,
                playlistPanelVideoRenderer,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
