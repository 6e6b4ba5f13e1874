/*
 * Reads and writes BrowseResponse.ResponseAction.ContinuationItems as a structure with one
 * nullable list element, continuationItems. The list's serializer is not named here: it is taken
 * from slot 0 of the model's lazySerializers and cast to KSerializer<List<Any?>>. So
 * childSerializers, deserialize and serialize all depend on that slot holding a list serializer.
 * The descriptor set up in init is shared by every method.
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

public object ContinuationItemsSerializer : GeneratedSerializer<BrowseResponse.ResponseAction.ContinuationItems> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.BrowseResponse.ResponseAction.ContinuationItems", 
ContinuationItemsSerializer, 1)
        serialDesc.addElement("continuationItems", false)
        descriptor = serialDesc
    }

    /**
     * Index 0 of lazySerializers pairs with element 0 of the descriptor. The cast is unchecked, so
     * the list's type argument is not verified at this point.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf((BrowseResponse.ResponseAction.ContinuationItems.lazySerializers.get(0).value as KSerializer<List<Any?>>).nullable)

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): BrowseResponse.ResponseAction.ContinuationItems {
        val composite = decoder.beginStructure(descriptor)
        // The lazy list is fetched once before the loop, and each .value access reuses the same
        // initialized serializer.
        val low = BrowseResponse.ResponseAction.ContinuationItems.lazySerializers
        // seen1 ends as 1 when continuationItems was present and 0 when it was absent, in which
        // case local0 stays null.
        var seen1 = 0
        var local0: List<*>? = null
        var input = true
        while (input) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                   // local0 is passed back as the previous value, so a repeated continuationItems
                   // key is decoded with the earlier list available to the serializer.
                   local0 = composite.decodeNullableSerializableElement(descriptor, 
0, low.get(0).value as KSerializer<List<Any?>>, local0)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        return BrowseResponse.ResponseAction.ContinuationItems(seen1, local0)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: BrowseResponse.ResponseAction.ContinuationItems) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 
0, BrowseResponse.ResponseAction.ContinuationItems.lazySerializers.get(0).value as KSerializer<List<Any?>>, value.continuationItems)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
