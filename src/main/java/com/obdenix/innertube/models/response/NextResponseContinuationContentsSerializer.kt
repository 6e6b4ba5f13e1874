/*
 * Reads and writes NextResponse.ContinuationContents as a structure with one element that is not
 * nullable, playlistPanelContinuation. Its content is handled by PlaylistPanelRendererSerializer.
 * deserialize records whether index 0 was seen in a one-bit mask and passes the mask and the
 * decoded PlaylistPanelRenderer to the model's constructor. serialize writes that element between
 * beginStructure and endStructure. Both methods read the descriptor property directly rather than
 * copying it into a local.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.obdenix.innertube.models.response

import com.obdenix.innertube.models.PlaylistPanelRenderer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.PlaylistPanelRendererSerializer

/**
 * Generated serializer for NextResponse ContinuationContents.
 */
object NextResponseContinuationContentsSerializer : GeneratedSerializer<NextResponse.ContinuationContents> {
    /**
     * playlistPanelContinuation is index 0. It is the only element the decode loop accepts.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obdenix.innertube.models.response.NextResponse.ContinuationContents",
            generatedSerializer = this,
            elementsCount = 1,
        ).apply {
            addElement("playlistPanelContinuation", isOptional = false)
        }

    /**
     * There is no nullable wrapper here, which matches the decodeSerializableElement and
     * encodeSerializableElement calls used for this element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PlaylistPanelRendererSerializer)

    override fun deserialize(decoder: Decoder): NextResponse.ContinuationContents {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: PlaylistPanelRenderer? = null
        var doDecode = true
        while (doDecode) {
            // The loop exits on -1 from decodeElementIndex. Any other index except 0 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> doDecode = false
                0 -> {
                    // The non-nullable decode passes a null in the input straight to
                    // PlaylistPanelRendererSerializer instead of turning it into null.
                    local0 = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = PlaylistPanelRendererSerializer,
                        previousValue = local0,
                    ) as PlaylistPanelRenderer
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is 1 when the element was read and 0 when it was missing. In the second case
        // local0 is still null when the constructor is called.
        return NextResponse.ContinuationContents(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.ContinuationContents) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // playlistPanelContinuation is written with the non-nullable call, so the field's value
        // goes straight to PlaylistPanelRendererSerializer.
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = PlaylistPanelRendererSerializer,
            value = value.playlistPanelContinuation,
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
