/*
 * Converts TwoColumnWatchNextResults.Results, a wrapper with one optional element, results. That
 * element is decoded and encoded by TwoColumnWatchNextResultsResultsResultsSerializer, which in
 * turn reaches the Content list. deserialize loops over element indices until the decoder signals
 * the end and records whether results appeared in a one-bit mask. serialize leaves the element out
 * when it is null and the format does not write defaults.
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

object TwoColumnWatchNextResultsResultsSerializer : GeneratedSerializer<TwoColumnWatchNextResults.Results> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results", this, 1).also {
            // results is optional, so input lacking the key still decodes to an instance with a
            // null results value.
            it.addElement("results", isOptional = true)
        }

    /**
     * There is one entry, for index 0. .nullable lets an explicit null decode as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TwoColumnWatchNextResultsResultsResultsSerializer.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): TwoColumnWatchNextResults.Results {
        val serialDesc = descriptor
        var results: Any? = null
        var decoding = true
        // one bit per element that was read
        var seenFields = 0
        val compositeDecoder = decoder.beginStructure(serialDesc)
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // The slot's current value is passed back, so a repeated results key is
                    // decoded again over the earlier one.
                    results = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        TwoColumnWatchNextResultsResultsResultsSerializer.nullable,
                        results,
                    )
                    // Present, even with a null value, gives mask 1; absent leaves mask 0.
                    seenFields = seenFields or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask comes first, then the value. The cast lets an absent key arrive as null.
        return TwoColumnWatchNextResults.Results(
            seenFields,
            results as TwoColumnWatchNextResults.Results.Results?,
        )
    }

    override fun serialize(encoder: Encoder, value: TwoColumnWatchNextResults.Results) {
        val serialDesc = descriptor
        val results = value.results
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // The element is written when it is non-null, or when the format asks for defaults.
        // Otherwise the encoded structure is empty.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || results != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                TwoColumnWatchNextResultsResultsResultsSerializer.nullable,
                results,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
