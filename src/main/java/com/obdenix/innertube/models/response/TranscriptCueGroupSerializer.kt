/*
 * Serializes CueGroup, an object whose single element, transcriptCueGroupRenderer, is read and
 * written by TranscriptCueGroupRendererSerializer in the same package. That serializer then
 * handles the renderer's cues list. deserialize loops over the decoder's indices, keeps the
 * renderer from index 0 and passes a mask of what appeared to the constructor. serialize writes
 * the one element back.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Keeps no state; all nested work is passed to TranscriptCueGroupRendererSerializer.
 */
@OptIn(InternalSerializationApi::class)
object TranscriptCueGroupSerializer : GeneratedSerializer<GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup> {
    /**
     * One element at index 0, declared not optional; deserialize records whether it appeared
     * without rejecting its absence.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup", this, 1).apply {
        addElement("transcriptCueGroupRenderer", false)
    }

    /**
     * The nested serializer is used without nullable, consistent with the non-null decode and
     * encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TranscriptCueGroupRendererSerializer)
    }

    /**
     * Example: an object holding transcriptCueGroupRenderer gives seen = 1. An empty object gives
     * 0 and a null renderer.
     */
    override fun deserialize(decoder: Decoder): GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input
        var seen = 0
        // Starts as null and changes only when index 0 is decoded.
        var transcriptCueGroupRenderer: GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer? = null
        var index = 0
        var done = false

        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // TranscriptCueGroupRendererSerializer reads the whole nested object,
                    // including its cues, before the next index is requested here.
                    transcriptCueGroupRenderer = composite.decodeSerializableElement(descriptor, 0, TranscriptCueGroupRendererSerializer, transcriptCueGroupRenderer)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Runs after the nested object has already been closed by its own serializer.
        composite.endStructure(descriptor)
        // The mask comes first and the renderer second, matching the constructor's order.
        return GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup(seen, transcriptCueGroupRenderer)
    }

    override fun serialize(encoder: Encoder, value: GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // Encoding nests one level: this call hands the renderer to
            // TranscriptCueGroupRendererSerializer, which writes the cues.
            encodeSerializableElement(descriptor, 0, TranscriptCueGroupRendererSerializer, value.transcriptCueGroupRenderer)
        }
    }

    /**
     * CueGroup is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
