/*
 * Reads and writes CreatePlaylistResponse as a one-element structure whose only element,
 * "playlistId", is a string. The descriptor and childSerializers describe that shape. deserialize
 * loops over element indices and passes the seen-mask and the string to the constructor. serialize
 * writes the string back as element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package briredex

import com.obdenix.innertube.models.response.CreatePlaylistResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CreatePlaylistResponseSerializer : GeneratedSerializer<CreatePlaylistResponse> {
    /**
     * false marks "playlistId" as not optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.CreatePlaylistResponse", CreatePlaylistResponseSerializer, 1).apply {
        addElement("playlistId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The built-in String serializer, matching the decodeStringElement and encodeStringElement
        // calls below.
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): CreatePlaylistResponse {
        val input = decoder.beginStructure(descriptor)


        var playlistId: String? = null
        // Bit 0 is set once "playlistId" has been read
        var seenMask = 0

        var cont = true
        while (cont) {
            val index = input.decodeElementIndex(descriptor)

            // -1 means the structure has ended. Any index other than 0 names an element this
            // descriptor lacks, so decoding stops with UnknownFieldException.
            when (index) {
                -1 -> cont = false
                0 -> {
                    // A repeated key overwrites the earlier string.
                    playlistId = input.decodeStringElement(descriptor, 0)
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, {"playlistId":"x"} yields mask 1 and "x", while {} yields mask 0 and null.
        return CreatePlaylistResponse(seenMask, playlistId)
    }

    override fun serialize(encoder: Encoder, value: CreatePlaylistResponse) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.playlistId)

        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
