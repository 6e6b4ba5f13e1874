/*
 * Converts PlayerResponse.PlayerConfig to and from a one-element structure holding audioConfig, a
 * PlayerResponse.PlayerConfig.AudioConfig that is encoded and decoded through ContentRepository.
 * Unlike the nullable elements in the other serializers here, audioConfig is read with
 * decodeSerializableElement and written with encodeSerializableElement. ContentRepository is
 * listed without a nullable wrapper in childSerializers, so it handles every value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PlayerConfigSerializer : GeneratedSerializer<PlayerResponse.PlayerConfig> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.PlayerResponse.PlayerConfig", 
PlayerConfigSerializer, 1)
        serialDesc.addElement("audioConfig", false)
        descriptor = serialDesc
    }

    /**
     * There is no .nullable wrapper here: the element serializer is ContentRepository itself.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ContentRepository)

    public override fun deserialize(decoder: Decoder): PlayerResponse.PlayerConfig {
        val composite = decoder.beginStructure(descriptor)
        var seen1 = 0
        // local0 is nullable only so it can start empty. If the input lacks audioConfig, null
        // reaches the constructor with seen1 still 0.
        var local0: PlayerResponse.PlayerConfig.AudioConfig? = null
        var input = true
        while (input) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> input = false
                0 -> {
                    seen1 = seen1 or 0b1
                    local0 = composite.decodeSerializableElement(descriptor, 0, 
ContentRepository, local0)
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        return PlayerResponse.PlayerConfig(seen1, local0)
    }

    public override fun serialize(encoder: Encoder, value: PlayerResponse.PlayerConfig) {
        val composite = encoder.beginStructure(descriptor)
        // value.audioConfig is passed straight to ContentRepository with no null check in this
        // method.
        composite.encodeSerializableElement(descriptor, 
0, ContentRepository, value.audioConfig)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
