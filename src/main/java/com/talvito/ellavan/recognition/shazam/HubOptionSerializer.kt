// StringSerializer, BooleanSerializer and PluginGeneratedSerialDescriptor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tasks.ListBuilder

/**
 * Converts a hub option to and from a kotlinx.serialization format, covering nine optional
 * elements: seven nullable strings, a nullable Boolean (colouroverflowimage), an actions list and
 * a nested Beacondata. The actions list uses slot 1 of Option.lazySerializers, and beacondata
 * delegates to BeacondataSerializer. Both of these sub-serializers are named in childSerializers,
 * deserialize and serialize alike. Decoding collects values in whatever order the input gives
 * them, ORs one bit per element into a mask, and hands that mask plus the nine values to the
 * Option constructor. Encoding leaves out null elements unless the encoder asks for defaults.
 */
object HubOptionSerializer : GeneratedSerializer<ShazamResponseJson.Track.Hub.Option> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Option", this, 9).apply {
            // The order of these addElement calls sets indices 0 to 8. The same numbers are used
            // by childSerializers, the decode branches, the mask bits (1 shl index) and the encode
            // calls, so reordering one place means reordering all of them.
            addElement("caption", true)
            addElement("actions", true)
            addElement("beacondata", true)
            addElement("image", true)
            addElement("type", true)
            addElement("listcaption", true)
            addElement("overflowimage", true)
            // This is the only non-string scalar in the option; it is read and written with
            // BooleanSerializer at index 7.
            addElement("colouroverflowimage", true)
            addElement("providername", true)
        }

    /**
     * Each slot's serializer must produce the type that the matching component variable in
     * deserialize holds. Slot 1 yields List<OptionAction>? and slot 2 yields Beacondata?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListBuilder.nullable(StringSerializer),
        ListBuilder.nullable(ShazamResponseJson.Track.Hub.Option.lazySerializers[1].value),
        ListBuilder.nullable(BeacondataSerializer),
        ListBuilder.nullable(StringSerializer),
        ListBuilder.nullable(StringSerializer),
        ListBuilder.nullable(StringSerializer),
        ListBuilder.nullable(StringSerializer),
        ListBuilder.nullable(BooleanSerializer),
        ListBuilder.nullable(StringSerializer)
    )

    /**
     * The option type has no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Hub.Option {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Read once into a local so that the decode branch for element 1 does not go back to the
        // companion on every repeat of the key.
        val lazySerializers = ShazamResponseJson.Track.Hub.Option.lazySerializers

        var copy = true
        // Bit n marks element n as seen. For example, input with only type (index 4) and
        // providername (index 8) gives 0x10 or 0x100 = 0x110; input with all nine elements gives
        // 0x1FF.
        var index = 0
        var component1: String? = null
        var component2: List<ShazamResponseJson.Track.Hub.Option.OptionAction>? = null
        var component3: ShazamResponseJson.Track.Hub.Option.Beacondata? = null
        var component4: String? = null
        var component5: String? = null
        var component6: String? = null
        var component7: String? = null
        // This stays null unless the input carries colouroverflowimage. Because of that, "absent"
        // and "explicit null" give the same value here, and only the mask bit 0x80 tells them
        // apart.
        var component8: Boolean? = null
        var component9: String? = null

        while (copy) {
            // The decoder returns descriptor indices, not key names. Any index outside 0..8 other
            // than DECODE_DONE ends decoding with UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> copy = false;
                0 -> {
                    component1 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer,
                            previousValue = component1
                        ); index = index or 0x1
                }

                1 -> {
                    component2 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = lazySerializers[1].value,
                            previousValue = component2
                        ); index = index or 0x2
                }

                // The nested object is decoded by BeacondataSerializer, with the earlier value
                // passed in case the key repeats.
                2 -> {
                    component3 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = BeacondataSerializer,
                            previousValue = component3
                        ); index = index or 0x4
                }

                3 -> {
                    component4 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = StringSerializer,
                            previousValue = component4
                        ); index = index or 0x8
                }

                4 -> {
                    component5 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = StringSerializer,
                            previousValue = component5
                        ); index = index or 0x10
                }

                5 -> {
                    component6 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = StringSerializer,
                            previousValue = component6
                        ); index = index or 0x20
                }

                6 -> {
                    component7 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = StringSerializer,
                            previousValue = component7
                        ); index = index or 0x40
                }

                // This branch must use BooleanSerializer, matching slot 7 of childSerializers,
                // because component8 is typed Boolean?.
                7 -> {
                    component8 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 7,
                            deserializer = BooleanSerializer,
                            previousValue = component8
                        ); index = index or 0x80
                }

                8 -> {
                    component9 =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 8,
                            deserializer = StringSerializer,
                            previousValue = component9
                        ); index = index or 0x100
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Closing the structure has to come after the loop and before construction, so that the
        // decoder finishes reading this object before the result is built.
        composite.endStructure(descriptor)

        // The argument order is the mask first, then elements 0 to 8 in descriptor order. The
        // constructor's parameter order must match this list.
        return ShazamResponseJson.Track.Hub.Option(
            index,
            component1,
            component2,
            component3,
            component4,
            component5,
            component6,
            component7,
            component8,
            component9
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ShazamResponseJson.Track.Hub.Option
    ) {

        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The same lazy slot used when decoding, so the actions list is written with the
        // serializer that reads it back.
        val lazySerializers = ShazamResponseJson.Track.Hub.Option.lazySerializers

        // Each element is written when the encoder wants defaults or the value is non-null. With
        // defaults off, an option where only caption is set writes a single element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
            || value.caption != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = value.caption
            )
        // A null actions list is skipped, not written as an empty list. An empty but non-null list
        // is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
            || value.actions != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = lazySerializers[1].value,
                value = value.actions
            )
        // A non-null beacondata is written as a nested structure by BeacondataSerializer, which
        // applies its own per-element null checks.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
            || value.beacondata != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = BeacondataSerializer,
                value = value.beacondata
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
            || value.image != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.image
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
            || value.type != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = StringSerializer,
                value = value.type
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5)
            || value.listcaption != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = StringSerializer,
                value = value.listcaption
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6)
            || value.overflowimage != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = StringSerializer,
                value = value.overflowimage
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7)
            || value.colouroverflowimage != null
        )
            // The check for element 8 starts after the semicolon on this call's closing line. It
            // is a separate statement, so providername is decided on its own and does not depend
            // on element 7 being written.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = BooleanSerializer,
                value = value.colouroverflowimage
            ); if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8)
            || value.providername != null
        )
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                serializer = StringSerializer,
                value = value.providername
            )


        // This ends the structure that began at beginStructure; it runs whether or not any element
        // was written.
        compositeEncoder.endStructure(descriptor)
    }


}
