/*
 * Converts TwoColumnWatchNextResults.Results.Results, which holds one optional element, contents,
 * a list of Content. The list serializer comes from slot 0 of the model's lazySerializers array,
 * rather than being named directly, and the same slot is used by childSerializers, deserialize and
 * serialize. Decoding records whether contents appeared in a one-bit mask for the constructor.
 * Encoding skips a null list unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TwoColumnWatchNextResultsResultsResultsSerializer : GeneratedSerializer<TwoColumnWatchNextResults.Results.Results> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results", this, 1).also {
            // contents may be missing from the input, in which case the slot stays null and the
            // mask stays 0.
            it.addElement("contents", isOptional = true)
        }

    /**
     * Slot 0 of lazySerializers matches element index 0. The cast fixes the type as a list of
     * Content, and .nullable allows a null list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (TwoColumnWatchNextResults.Results.Results.lazySerializers[0].value as KSerializer<List<TwoColumnWatchNextResults.Results.Results.Content>>).nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): TwoColumnWatchNextResults.Results.Results {
        val serialDesc = descriptor
        // The array is fetched once so the loop below does not look it up on every element.
        val lazySerializers = TwoColumnWatchNextResults.Results.Results.lazySerializers
        var contents: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            // -1 ends decoding. Any index other than 0 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // The whole list is decoded in one call. A repeated key decodes again, with
                    // the earlier list passed as the previous value.
                    contents = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        (lazySerializers[0].value as KSerializer<List<TwoColumnWatchNextResults.Results.Results.Content>>).nullable,
                        contents,
                    )
                    // The bit is set even for an explicit null list, so mask 1 with null differs
                    // from mask 0, where the key was absent.
                    seenFields = seenFields or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The cast passes null through when contents never appeared.
        return TwoColumnWatchNextResults.Results.Results(
            seenFields,
            contents as List<TwoColumnWatchNextResults.Results.Results.Content>?,
        )
    }

    override fun serialize(encoder: Encoder, value: TwoColumnWatchNextResults.Results.Results) {
        val serialDesc = descriptor
        val contents = value.contents
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val lazySerializers = TwoColumnWatchNextResults.Results.Results.lazySerializers
        // A non-null list is always written, including an empty one. A null list is written only
        // when the format writes defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || contents != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                (lazySerializers[0].value as KSerializer<List<TwoColumnWatchNextResults.Results.Results.Content>>).nullable,
                contents,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
