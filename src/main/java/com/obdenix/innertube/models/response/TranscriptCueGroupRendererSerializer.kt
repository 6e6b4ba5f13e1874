/*
 * Serializes the transcript cue group renderer type, whose single element, cues, is a list. The
 * list's serializer is not named here; it is taken by position from the class's own
 * childSerializers table. Decoding reads the cues key, if present, into a local and builds the
 * object from that list and a presence mask. Encoding writes the list back under the same key.
 * TranscriptCueGroupSerializer uses this object for its nested renderer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
 * No mutable state; the serializer table is read on each call.
 */
@OptIn(InternalSerializationApi::class)
object TranscriptCueGroupRendererSerializer : GeneratedSerializer<GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer> {
    /**
     * The serial name is the full nested class path written out as a literal, so it does not
     * follow class moves. cues is the only element, at index 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer", this, 1).apply {
        addElement("cues", false)
    }

    /**
     * Returns the table's entry 0 unwrapped, which matches the non-null decode and encode calls
     * used for cues.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer.childSerializers
        return arrayOf(serializers[0].value)
    }

    override fun deserialize(decoder: Decoder): GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Looked up once so that the loop's single branch reuses the same serializer.
        val serializers = GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer.childSerializers
        // bit mask of the elements present in the input
        var seen = 0
        // Stays null if the object has no cues key, since nothing else assigns it.
        var cues: List<*>? = null
        var index = 0
        var done = false

        while (!done) {
            index = composite.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // A repeated cues key is decoded again and the later list replaces the earlier
                    // one. The cast to KSerializer of List is only checked as far as KSerializer.
                    cues = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, cues)
                    seen = seen or (1 shl index)
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // The decoder must close the object here, after the -1 result, before the caller
        // continues.
        composite.endStructure(descriptor)
        // seen is 1 when cues was read and 0 otherwise; the list, or null, follows it.
        return GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer(seen, cues)
    }

    override fun serialize(encoder: Encoder, value: GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            // The serializer is fetched again inside the block from the same table position used
            // for decoding.
            val serializers = GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer.childSerializers
            // Writes cues through the non-null call.
            encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, value.cues)
        }
    }

    /**
     * The renderer has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
