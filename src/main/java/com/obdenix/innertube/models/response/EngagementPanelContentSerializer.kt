/*
 * Converts the content object of a transcript engagement-panel update to and from its serialized
 * form. Its single element, transcriptRenderer, is delegated to TranscriptRendererSerializer.
 * UpdateEngagementPanelActionSerializer uses this object for its own content element, so the two
 * form a chain from action to renderer. Index 0 in the descriptor is what deserialize matches and
 * serialize writes. The decoded presence bitmask travels to the Content constructor along with the
 * renderer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EngagementPanelContentSerializer : GeneratedSerializer<GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content",
        this, 1,
    ).apply {
        addElement("transcriptRenderer", false)
    }
    /**
     * The single entry sits at index 0, matching the descriptor's only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TranscriptRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content {
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)

        var reading: Boolean
        var seen = 0
        var index: Int

        var renderer: GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer? = null

        do {
            // Loops until decodeElementIndex reports -1. An unexpected index aborts the whole
            // decode with UnknownFieldException.
            while (compositeDecoder.decodeElementIndex(descriptor2).also { index = it } != -1) {
                if (index == 0) {
                    // A non-nullable read through TranscriptRendererSerializer. The value decoded
                    // so far is passed as the previous value, and a repeated key replaces it.
                    renderer = compositeDecoder.decodeSerializableElement(descriptor2, 0, TranscriptRendererSerializer, renderer)
                    // Sets bit 0x1 for element 0. When the key is missing, seen is 0 and renderer
                    // is null when the constructor runs.
                    seen = seen or 1
                    continue
                } else {
                    throw UnknownFieldException(index)
                }
            }
            // Clearing the flag right after the inner loop makes the outer do-while body run a
            // single time.
            reading = false
        }
        while (reading)
        // endStructure runs only after the element loop finishes. It closes the structure opened
        // by beginStructure on the same descriptor.
        compositeDecoder.endStructure(descriptor2)
        return GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content(seen, renderer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // The renderer is always written at index 0, so the output always carries
        // transcriptRenderer.
        compositeEncoder.encodeSerializableElement(descriptor2, 0, TranscriptRendererSerializer, value.transcriptRenderer)

        compositeEncoder.endStructure(descriptor2)
    }

}
