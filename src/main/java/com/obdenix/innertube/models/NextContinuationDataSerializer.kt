/*
 * Reads and writes Continuation.NextContinuationData as a structure with a single required string
 * element named continuation. deserialize reads it with decodeStringElement, notes its presence in
 * bit 1 of a mask and passes both to the constructor. serialize writes the string back at the same
 * index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NextContinuationDataSerializer : GeneratedSerializer<Continuation.NextContinuationData> {
    /**
     * A single required element at index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.Continuation.NextContinuationData", this, 1).apply {
            addElement("continuation", false)
        }

    /**
     * The element is a plain, non-nullable string, matching the decodeStringElement and
     * encodeStringElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): Continuation.NextContinuationData {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        // Starts null, so input without the element reaches the constructor as null with seen = 0.
        var continuation: String? = null
        // bit mask of the elements read so far
        var seen: Int
        seen = 0
        decoding = 1
        while (decoding != 0) {
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                decoding = 0
                continue
            }
            if (elementIndex == 0) {
                // No previous value is passed, so a repeated key overwrites the earlier string.
                continuation = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
                continue
            }
            throw UnknownFieldException(elementIndex)
        }
        composite.endStructure(descriptor)
        // Example: input with continuation present yields seen = 1.
        return Continuation.NextContinuationData(seen, continuation)
    }

    override fun serialize(encoder: Encoder, value: Continuation.NextContinuationData) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        self.encodeStringElement(descriptor, 0, value.continuation)
        self.endStructure(descriptor)
    }

    /**
     * Keeps the GeneratedSerializer default with no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
