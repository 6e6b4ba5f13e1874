/*
 * Converts a ContinuationItemRenderer to and from any kotlinx.serialization format as a structure
 * with one nullable element, continuationEndpoint. The descriptor fixes the element's name and
 * index. childSerializers supplies the nested serializer for that element. deserialize and
 * serialize both work between beginStructure and endStructure and use index 0. Decoding records
 * which elements arrived in a bit mask and passes that mask, with the decoded endpoint, to the
 * ContinuationItemRenderer constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContinuationItemRendererSerializer : GeneratedSerializer<ContinuationItemRenderer> {
    /**
     * The element is registered with isOptional false, so the descriptor reports it as required.
     * Its index 0 comes from the order of addElement calls and must match the index used in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.ContinuationItemRenderer", this, 1).apply {
            addElement("continuationEndpoint", false)
        }

    /**
     * Element descriptors are taken from this array by position, so its order must follow the
     * addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ContinuationEndpointSerializer.nullable)

    override fun deserialize(decoder: Decoder): ContinuationItemRenderer {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding: Int
        var endpoint: ContinuationItemRenderer.ContinuationEndpoint? = null
        // bit mask of the elements read so far
        var seen: Int
        seen = 0
        decoding = 1
        while (decoding != 0) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once the input has no
            // more elements. The loop stops on that value rather than on a fixed count, so
            // elements may arrive in any order or more than once.
            val elementIndex: Int = composite.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                decoding = 0
                continue
            }
            if (elementIndex == 0) {
                // The current endpoint is handed back as the previous value, so a repeated element
                // can replace or merge with the earlier one, as the format decides.
                endpoint = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContinuationEndpointSerializer,
                    endpoint
                )
                seen = seen or 1
                continue
            }
            // Any index other than 0 or -1 is outside this descriptor and aborts decoding.
            throw UnknownFieldException(elementIndex)
        }
        composite.endStructure(descriptor)
        // Example: input carrying continuationEndpoint gives seen = 1. An empty structure gives
        // seen = 0 and a null endpoint.
        return ContinuationItemRenderer(seen, endpoint)
    }

    override fun serialize(encoder: Encoder, value: ContinuationItemRenderer) {
        val descriptor: SerialDescriptor = this.descriptor
        val self: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written unconditionally, so a null endpoint is encoded as an explicit null rather than
        // left out.
        self.encodeNullableSerializableElement(
            descriptor,
            0,
            ContinuationEndpointSerializer,
            value.continuationEndpoint
        )
        self.endStructure(descriptor)
    }

    /**
     * Keeps the GeneratedSerializer default; neither deserialize nor serialize uses type-argument
     * serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
