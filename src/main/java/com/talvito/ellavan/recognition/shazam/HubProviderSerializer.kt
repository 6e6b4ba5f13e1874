// StringSerializer and PluginGeneratedSerialDescriptor are internal to kotlinx.serialization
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tasks.ListBuilder

/**
 * Converts a hub provider to and from a kotlinx.serialization format, covering four optional
 * elements: a caption string, a nested images object, an actions list and a type string. The
 * images element delegates to ProviderImagesSerializer, and the actions element uses slot 2 of
 * Provider.lazySerializers. Element indices fixed by the descriptor are shared by
 * childSerializers, the decode loop and the encode checks. Decoding returns a Provider built from
 * a seen-element bit mask plus the four values; encoding omits null elements unless defaults are
 * requested.
 */
object HubProviderSerializer : GeneratedSerializer<ShazamResponseJson.Track.Hub.Provider> {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    override val descriptor =
            PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track.Hub.Provider", this, 4).apply {
                    addElement("caption", true)
                    // Index 1 is a nested object, not a string. It is paired with
                    // ProviderImagesSerializer everywhere this index is used.
                    addElement("images", true)
                    addElement("actions", true)
                    addElement("type", true)
            }

    /**
     * The entries follow descriptor order: caption, images, actions, type. The actions serializer
     * is taken from lazySerializers at index 2, matching its element index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListBuilder.nullable(StringSerializer), ListBuilder.nullable(ProviderImagesSerializer),
            ListBuilder.nullable(ShazamResponseJson.Track.Hub.Provider.lazySerializers[2].value), ListBuilder.nullable(StringSerializer))

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


    override fun deserialize(decoder: Decoder): ShazamResponseJson.Track.Hub.Provider {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // A local handle on the companion's lazy serializer array. Only slot 2 is read, for the
        // actions element.
        val lazySerializers = ShazamResponseJson.Track.Hub.Provider.lazySerializers

        var copy = true
        // Seen-element mask: 0x1 caption, 0x2 images, 0x4 actions, 0x8 type. A provider object
        // carrying only images and actions yields 0x6.
        var index = 0
        var component1: String? = null
        var component2: ShazamResponseJson.Track.Hub.Provider.ProviderImages? = null
        var component3: List<ShazamResponseJson.Track.Hub.Provider.ProviderAction>? = null
        var component4: String? = null

        while (copy) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {

                // DECODE_DONE is the only exit from the loop. Elements never seen keep their null
                // starting values.
                DECODE_DONE -> {
                    copy = false
                }
                0 -> {
                    component1 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 0,
                                    deserializer = StringSerializer,
                                    previousValue = component1
                            ); index = index or 0x1
                }
                // Decoding images reads a whole nested structure through ProviderImagesSerializer,
                // which has its own mask and begin/end pair.
                1 -> {
                    component2 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 1,
                                    deserializer = ProviderImagesSerializer,
                                    previousValue = component2
                            ); index = index or 0x2
                }
                // The actions list uses the same lazy slot as childSerializers and serialize, so
                // all three stay consistent for index 2.
                2 -> {
                    component3 =
                            composite.decodeNullableSerializableElement(
                                    descriptor = descriptor,
                                    index = 2,
                                    deserializer = lazySerializers[2].value,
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
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // The closing call comes only after the loop has consumed DECODE_DONE.
        composite.endStructure(descriptor)


        // The mask goes first, followed by the values in descriptor order.
        return ShazamResponseJson.Track.Hub.Provider(index, component1, component2, component3, component4)
    }

    override fun serialize(
            encoder: Encoder,
            value: ShazamResponseJson.Track.Hub.Provider
            ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Read once so that the encode call for index 2 uses the same serializer instance as
        // decoding.
        val lazySerializers = ShazamResponseJson.Track.Hub.Provider.lazySerializers

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
                || value.caption != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = value.caption
        )
        // A null images object is dropped entirely when defaults are off, so none of its nested
        // elements appear in the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
                || value.images != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = ProviderImagesSerializer,
                value = value.images
        )
        // When the list is non-null, it is written through the lazy slot 2 serializer, element by
        // element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
                || value.actions != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = lazySerializers[2].value,
                value = value.actions
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
                || value.type != null
        ) compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.type
        )


        // This closes the structure opened by beginStructure above; every path through serialize
        // reaches it.
        compositeEncoder.endStructure(descriptor)
    }
}
