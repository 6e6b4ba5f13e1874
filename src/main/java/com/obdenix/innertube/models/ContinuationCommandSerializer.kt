/*
 * Serializes ContinuationCommand, nested deep inside YouTubeDataPage, as a structure of two
 * optional nullable strings: token (index 0) and request (index 1). Encoding skips a null field
 * unless the format asks for defaults to be written. Decoding collects whichever fields arrive in
 * any order and builds a bitmask in seen1, with one bit per index. The object and its mask are
 * then passed to the constructor. ContinuationEndpointSerializer uses this object for its
 * continuationCommand element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContinuationCommandSerializer : GeneratedSerializer<ContinuationCommand> {
    /**
     * The serial name repeats the whole nesting path of the class. Two elements are declared, and
     * both are optional, so input without them is still accepted by this loop.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand",
            this,
            2
        ).apply {
            addElement("token", isOptional = true)
            addElement("request", isOptional = true)
        }

    /**
     * Both entries are wrapped with nullable because the fields are String?. Their order must
     * match token at 0 and request at 1.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ContinuationCommand
    ): Unit = encoder.encodeStructure(descriptor) {
        // A null token is written only if shouldEncodeElementDefault returns true for index 0, for
        // example under a JSON configuration that encodes defaults. Otherwise the key is left out.
        if (shouldEncodeElementDefault(descriptor, 0) || value.token != null) {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.token)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.request != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.request)
        }
    }

    /**
     * The loop runs until the decoder reports DECODE_DONE. The key order in the input does not
     * matter, because each branch is chosen by index.
     */
    override fun deserialize(decoder: Decoder): ContinuationCommand =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var token: String? = null
            var request: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        token = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer,
                            previousValue = token
                        )
                        // Bit 1 marks token as seen. It is set even when the input holds an
                        // explicit null, so a present null and an absent key produce different
                        // masks.
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        request = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = StringSerializer,
                            previousValue = request
                        )
                        // Bit 2 marks request. For example, input with both keys gives 1 or 2 = 3,
                        // and input with only request gives 2.
                        seen1 = seen1 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The constructor receives the mask together with the values. How it fills in fields
            // whose bits are clear is decided there.
            ContinuationCommand(
                seen1 = seen1,
                token = token,
                request = request,
            )
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
