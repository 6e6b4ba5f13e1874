/*
 * Reads and writes ImageUploadResponse as a structure holding one string element,
 * "encryptedBlobId". deserialize loops until the decoder signals the end, keeps the last string
 * seen and a one-bit mask, and passes both to the constructor. serialize emits the same single
 * string element between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package briredex

import com.obdenix.innertube.models.response.ImageUploadResponse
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
object ImageUploadResponseSerializer : GeneratedSerializer<ImageUploadResponse> {
    /**
     * The serial name is the model's full class name, and the element is required (false means not
     * optional).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.response.ImageUploadResponse", ImageUploadResponseSerializer, 1).apply {
        addElement("encryptedBlobId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The String serializer matches the string-specific decode and encode calls.
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): ImageUploadResponse {
        val input = decoder.beginStructure(descriptor)


        var encryptedBlobId: String? = null
        // Bit 0 is set once "encryptedBlobId" has been read
        var seenMask = 0

        var cont = true
        while (cont) {
            val index = input.decodeElementIndex(descriptor)

            // Only 0 and -1 are accepted. Any other index throws UnknownFieldException before
            // endStructure is reached.
            when (index) {
                -1 -> cont = false
                0 -> {
                    // If the key repeats, the later value replaces the earlier one.
                    encryptedBlobId = input.decodeStringElement(descriptor, 0)
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, {"encryptedBlobId":"b"} yields mask 1 and "b", while {} yields mask 0 and
        // null.
        return ImageUploadResponse(seenMask, encryptedBlobId)
    }

    override fun serialize(encoder: Encoder, value: ImageUploadResponse) {
        val output = encoder.beginStructure(descriptor)

        // Always written, with no default-value check.
        output.encodeStringElement(descriptor, 0, value.encryptedBlobId)

        output.endStructure(descriptor)
    }

    /**
     * There are no type parameters to serialize.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
