/*
 * Converts an EditPlaylistResponse to and from a structure whose only element, newHeader, is a
 * nullable BrowseResponse.Header handled by HeaderSerializer. Decoding loops over element indices
 * until the decoder reports the end and records presence in a bit mask. It then builds the
 * response from that mask and the decoded header. Encoding writes newHeader unconditionally
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object EditPlaylistResponseSerializer : GeneratedSerializer<EditPlaylistResponse> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.EditPlaylistResponse", 
EditPlaylistResponseSerializer, 1)
        serialDesc.addElement("newHeader", false)
        descriptor = serialDesc
    }

    /**
     * HeaderSerializer.nullable lets the element hold null. Positions in this array must match the
     * descriptor's element indices.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HeaderSerializer.nullable)

    public override fun deserialize(decoder: Decoder): EditPlaylistResponse {
        val composite = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: BrowseResponse.Header? = null
        var input = true
        while (input) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                    local0 = composite.decodeNullableSerializableElement(descriptor, 
0, HeaderSerializer, local0)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // response is built.
        composite.endStructure(descriptor)
        return EditPlaylistResponse(seen1, local0)
    }

    public override fun serialize(encoder: Encoder, value: EditPlaylistResponse) {
        val composite = encoder.beginStructure(descriptor)
        // newHeader is written even when it is null, and how a null appears in the output is up to
        // the encoder.
        composite.encodeNullableSerializableElement(descriptor, 
0, HeaderSerializer, value.newHeader)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
