/*
 * Converts the multi-page menu renderer inside an account-menu popup, whose only element is a
 * nullable header handled by HeaderSerializer. AccountMenuPopupSerializer delegates its renderer
 * element here. deserialize reads the header if present, records a presence bit, and builds the
 * renderer from the bitmask and the header. serialize writes the header at index 0, whether or not
 * it is null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MultiPageMenuRendererSerializer : GeneratedSerializer<AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer",
        this, 1,
    ).apply {
        addElement("header", false)
    }
    /**
     * HeaderSerializer is wrapped with nullable so the child list matches the nullable decode and
     * encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        HeaderSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer {
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)

        var reading: Boolean
        var seen = 0
        var index: Int

        var header: AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header? = null

        do {
            // Drains elements until -1; index 0 is the only one accepted, and any other index
            // throws UnknownFieldException.
            while (compositeDecoder.decodeElementIndex(descriptor2).also { index = it } != -1) {
                if (index == 0) {
                    // A nullable read. An explicit null in the input leaves header null but still
                    // sets the presence bit below. An absent key also leaves header null, but seen
                    // stays 0.
                    header = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, HeaderSerializer, header)
                    seen = seen or 1
                    continue
                } else {
                    throw UnknownFieldException(index)
                }
            }
            // The outer loop runs once, because reading is cleared right after the inner loop
            // ends.
            reading = false
        }
        while (reading)
        compositeDecoder.endStructure(descriptor2)
        // The constructor gets seen first, then the header: 1 if the key was read, 0 if it never
        // appeared.
        return AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer(seen, header)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // A null header is passed through to the encoder rather than omitting the call.
        compositeEncoder.encodeNullableSerializableElement(descriptor2, 0, HeaderSerializer, value.header)

        compositeEncoder.endStructure(descriptor2)
    }
}
