/*
 * Converts an engagement-panel update action from a transcript response, which holds one content
 * element handled by EngagementPanelContentSerializer. The descriptor, childSerializers,
 * deserialize and serialize all refer to that element by index 0. Decoding builds the action from
 * a presence bitmask and the decoded content. Encoding writes the content and closes the
 * structure.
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

object UpdateEngagementPanelActionSerializer : GeneratedSerializer<GetTranscriptResponse.Action.UpdateEngagementPanelAction> {
    /**
     * Holds the serial name and a count of 1 element. Adding a field means raising the count and
     * adding an addElement call, a child serializer, a decode branch and an encode call, all at
     * the same index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction",
        this, 1,
    ).apply {
        addElement("content", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        EngagementPanelContentSerializer,
    )

    override fun deserialize(decoder: Decoder): GetTranscriptResponse.Action.UpdateEngagementPanelAction {
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)

        var reading: Boolean
        var seen = 0
        var index: Int

        var content: GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content? = null

        do {
            // Each pass asks the decoder for the next element index, and -1 ends the loop.
            while (compositeDecoder.decodeElementIndex(descriptor2).also { index = it } != -1) {
                if (index == 0) {
                    // The previous content is handed back in, and a second content key overwrites
                    // the first.
                    content = compositeDecoder.decodeSerializableElement(descriptor2, 0, EngagementPanelContentSerializer, content)
                    seen = seen or 1
                    continue
                } else {
                    // An unlisted index is fatal for the whole decode, not just skipped.
                    throw UnknownFieldException(index)
                }
            }
            reading = false
        }
        while (reading)
        compositeDecoder.endStructure(descriptor2)
        // seen is 1 when content was read. It is 0 when content never appeared, in which case
        // content is null here.
        return GetTranscriptResponse.Action.UpdateEngagementPanelAction(seen, content)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: GetTranscriptResponse.Action.UpdateEngagementPanelAction) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // The nested object is delegated to EngagementPanelContentSerializer, which writes its own
        // transcriptRenderer element.
        compositeEncoder.encodeSerializableElement(descriptor2, 0, EngagementPanelContentSerializer, value.content)

        compositeEncoder.endStructure(descriptor2)
    }

}
