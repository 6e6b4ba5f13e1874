/*
 * Converts the popup object of an account-menu action to and from its serialized form. It has one
 * element, multiPageMenuRenderer, which is handled by MultiPageMenuRendererSerializer. The
 * descriptor fixes the element's name and index, and childSerializers lists the serializer for
 * that index. deserialize and serialize both walk the structure by that same index. Decoding
 * records which elements arrived in a bitmask, which goes to the Popup constructor together with
 * the decoded renderer.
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

object AccountMenuPopupSerializer : GeneratedSerializer<AccountMenuResponse.Action.OpenPopupAction.Popup> {
    /**
     * The count 1 passed here must equal the number of addElement calls. The index each name gets
     * is the index deserialize switches on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obdenix.innertube.models.response.AccountMenuResponse.Action.OpenPopupAction.Popup",
        this, 1,
    ).apply {
        addElement("multiPageMenuRenderer", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MultiPageMenuRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): AccountMenuResponse.Action.OpenPopupAction.Popup {
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)

        var reading: Boolean
        var seen = 0
        var index: Int

        var renderer: AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer? = null

        do {
            // decodeElementIndex returns -1 once the structure has no more elements. Any index
            // other than 0 is rejected with UnknownFieldException, so the descriptor must list
            // every field the input may carry.
            while (compositeDecoder.decodeElementIndex(descriptor2).also { index = it } != -1) {
                if (index == 0) {
                    // The renderer decoded so far is passed in as the previous value, and a
                    // repeated key overwrites it.
                    renderer = compositeDecoder.decodeSerializableElement(descriptor2, 0, MultiPageMenuRendererSerializer, renderer)
                    // Bit 0x1 marks element 0 as present. If the key never appears, seen stays 0
                    // and renderer stays null when the constructor runs.
                    seen = seen or 1
                    continue
                } else {
                    throw UnknownFieldException(index)
                }
            }
            // Setting reading to false after the inner loop drains means the outer do-while body
            // runs exactly once.
            reading = false
        }
        while (reading)
        compositeDecoder.endStructure(descriptor2)
        return AccountMenuResponse.Action.OpenPopupAction.Popup(seen, renderer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: AccountMenuResponse.Action.OpenPopupAction.Popup) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // The renderer is written unconditionally under index 0, so the encoded form always
        // carries this key.
        compositeEncoder.encodeSerializableElement(descriptor2, 0, MultiPageMenuRendererSerializer, value.multiPageMenuRenderer)

        compositeEncoder.endStructure(descriptor2)
    }

}
