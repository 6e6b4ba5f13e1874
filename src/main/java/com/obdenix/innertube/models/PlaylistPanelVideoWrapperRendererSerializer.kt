/*
 * Converts PlaylistPanelVideoWrapperRenderer, which has two optional elements. primaryRenderer is
 * a single WrappedRenderer. counterpart is a list of Counterpart, decoded with a serializer taken
 * from the model's lazySerializers array. Decoding stores each element by index and sets a bit per
 * element. The constructor then receives that mask. Encoding writes each element only if it is
 * non-null or if the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlaylistPanelVideoWrapperRendererSerializer : GeneratedSerializer<PlaylistPanelVideoWrapperRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.PlaylistPanelVideoWrapperRenderer", this, 2).also {
            // Indices follow the addElement order: primaryRenderer is 0 and counterpart is 1. Both
            // keys may be missing from the input.
            it.addElement("primaryRenderer", isOptional = true)
            it.addElement("counterpart", isOptional = true)
        }

    /**
     * Entry 1 comes from lazySerializers slot 1, matching element index 1. The unchecked cast
     * fixes its type as a list of Counterpart, and .nullable lets the whole list be null. The
     * order of this array must stay in step with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlaylistPanelVideoWrapperRendererWrappedRendererSerializer.nullable,
        (PlaylistPanelVideoWrapperRenderer.lazySerializers[1].value as KSerializer<List<PlaylistPanelVideoWrapperRenderer.Counterpart>>).nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): PlaylistPanelVideoWrapperRenderer {
        val serialDesc = descriptor
        // The array is read once per call and reused only for element 1 below.
        val lazySerializers = PlaylistPanelVideoWrapperRenderer.lazySerializers
        var primaryRenderer: Any? = null
        var counterpart: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            // -1 ends the loop. Any index other than 0 or 1 means the input and the descriptor
            // disagree, and UnknownFieldException is thrown.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    primaryRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        PlaylistPanelVideoWrapperRendererWrappedRendererSerializer.nullable,
                        primaryRenderer,
                    )
                    seenFields = seenFields or 0x1
                }

                1 -> {
                    // Element 1 decodes the whole list in one call. An explicit null list still
                    // sets bit 0x2.
                    counterpart = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        (lazySerializers[1].value as KSerializer<List<PlaylistPanelVideoWrapperRenderer.Counterpart>>).nullable,
                        counterpart,
                    )
                    // Example masks: primaryRenderer alone gives 1, counterpart alone gives 2,
                    // both give 3, and an empty object gives 0.
                    seenFields = seenFields or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The argument order is mask, index 0, then index 1. The casts pass null through for keys
        // that never appeared.
        return PlaylistPanelVideoWrapperRenderer(
            seenFields,
            primaryRenderer as PlaylistPanelVideoWrapperRenderer.WrappedRenderer?,
            counterpart as List<PlaylistPanelVideoWrapperRenderer.Counterpart>?,
        )
    }

    override fun serialize(encoder: Encoder, value: PlaylistPanelVideoWrapperRenderer) {
        val serialDesc = descriptor
        val primaryRenderer = value.primaryRenderer
        val counterpart = value.counterpart
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // The array is fetched after beginStructure and is needed only for the list element.
        val lazySerializers = PlaylistPanelVideoWrapperRenderer.lazySerializers
        // A null primaryRenderer is skipped unless the format writes defaults. A non-null value is
        // always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || primaryRenderer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                PlaylistPanelVideoWrapperRendererWrappedRendererSerializer.nullable,
                primaryRenderer,
            )
        }
        // The same rule applies to the list. A non-null empty list is still written, because only
        // null is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || counterpart != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                (lazySerializers[1].value as KSerializer<List<PlaylistPanelVideoWrapperRenderer.Counterpart>>).nullable,
                counterpart,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
