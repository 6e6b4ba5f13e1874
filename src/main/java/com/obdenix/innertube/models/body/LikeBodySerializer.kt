/*
 * Serializes LikeBody as a context object plus a target. ContextSerializer handles the context,
 * and the serializer held in slot 1 of LikeBody.lazySerializers handles the target. The slot
 * number equals the element index of target, and childSerializers, deserialize and serialize all
 * read that same slot, so the three stay consistent only while the index does. Deserialize gathers
 * both fields with a presence bitmask for the constructor; serialize writes both unconditionally.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// Plugin-style serializer that relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package com.obdenix.innertube.models.body

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.ContextSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LikeBodySerializer : GeneratedSerializer<LikeBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obdenix.innertube.models.body.LikeBody",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("context", isOptional = false)
        // At index 1, its serializer is not named in this file and is always taken from
        // LikeBody.lazySerializers[1].
        addElement("target", isOptional = false)
    }

    /**
     * Reading .value creates the lazy serializer on first access if it does not exist yet.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextSerializer,
        LikeBody.lazySerializers[1].value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LikeBody {
        val compositeInput = decoder.beginStructure(descriptor)

        // Read once per call and reused for every occurrence of the target key.
        val lazySerializers = LikeBody.lazySerializers

        // Bit 0x1 is for context and 0x2 for target; for example, input holding both keys gives
        // mask 0x3.
        var localBitMask = 0

        var localContext: Context? = null
        var localTarget: LikeBody.Target? = null

        var loop = true
        while (loop) {
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    localContext = compositeInput.decodeSerializableElement(descriptor, i, ContextSerializer, localContext)
                    localBitMask = localBitMask or 0x00000001
                }
                1 -> {
                    // The cast is not checked at runtime, so the type produced depends on what
                    // slot 1 holds; the cast is what allows the result to be stored in
                    // localTarget.
                    localTarget = compositeInput.decodeSerializableElement(descriptor, i, lazySerializers[1].value as KSerializer<LikeBody.Target>, localTarget)
                    localBitMask = localBitMask or 0x00000002
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeInput.endStructure(descriptor)

        return LikeBody(
            bitMask0 = localBitMask,
            context = localContext,
            target = localTarget
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LikeBody) {
        val compositeOutput = encoder.beginStructure(descriptor)

        val lazySerializers = LikeBody.lazySerializers

        compositeOutput.encodeSerializableElement(descriptor, 0, ContextSerializer, value.context)
        // Uses the same slot and cast as deserialize, so encoding and decoding agree on the
        // target's format.
        compositeOutput.encodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<LikeBody.Target>, value.target)

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
