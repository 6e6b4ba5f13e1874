/*
 * Reads and writes MusicQueueRenderer.Content as a structure holding one required, non-null
 * element, playlistPanelRenderer. Its value is delegated to PlaylistPanelRendererSerializer from
 * the app.innertube.serializers package, not from this package. Serialize writes that element at
 * index 0. Deserialize reads it, notes its presence in seen1, and constructs Content.
 * MusicQueueRendererSerializer uses this object for its own content element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(InternalSerializationApi::class)

package com.obdenix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.innertube.serializers.PlaylistPanelRendererSerializer

object MusicQueueRendererContentSerializer : GeneratedSerializer<MusicQueueRenderer.Content> {
    /**
     * The serial name is fully qualified. The single declared element is index 0, matching
     * childSerializers and both directions below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obdenix.innertube.models.MusicQueueRenderer.Content",
            this,
            1
        ).apply {
            // The element is required and written with the non-null element call, so
            // value.playlistPanelRenderer is expected to be non-null when serializing.
            addElement("playlistPanelRenderer", isOptional = false)
        }

    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            PlaylistPanelRendererSerializer
        )
    }

    /**
     * The non-nullable encodeSerializableElement is used, unlike the nullable variant used for the
     * outer MusicQueueRenderer fields.
     */
    override fun serialize(
        encoder: Encoder,
        value: MusicQueueRenderer.Content
    ): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(
            descriptor,
            0,
            PlaylistPanelRendererSerializer,
            value.playlistPanelRenderer
        )
    }

    /**
     * The variable is nullable only so the loop can start with nothing. It stays null if the key
     * never arrives.
     */
    override fun deserialize(decoder: Decoder): MusicQueueRenderer.Content =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var playlistPanelRenderer: PlaylistPanelRenderer? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor = descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // A repeated playlistPanelRenderer key is decoded again with the earlier
                        // result passed as previousValue, and the variable keeps the newer one.
                        playlistPanelRenderer = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = PlaylistPanelRendererSerializer,
                            previousValue = playlistPanelRenderer
                        )
                        // Assigning 1 marks the only element as read. An input with no keys leaves
                        // it at 0.
                        seen1 = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            MusicQueueRenderer.Content(
                seen1 = seen1,
                playlistPanelRenderer = playlistPanelRenderer,
            )
        }

    /**
     * Content is not generic, so the empty serializer array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
