/*
 * Converts the Track object to and from a structured encoding with fifteen optional elements,
 * ranging from layout through albumadamid. Scalar fields use StringSerializer. The nested images,
 * share, hub and genres objects each go through their own serializer, with HubSerializer and
 * GenresSerializer in turn handling their inner elements. The sections and artists lists take
 * their serializers from Track.lazySerializers at indices 8 and 10. Decoding gathers values and a
 * fifteen-bit seen mask into the Track constructor, while encoding writes elements in index order
 * and skips nulls unless output.l(descriptor) returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package com.talvito.ellavan.recognition.shazam
import slot.p
import slot.l

import ej.GeneratedSerializer
import ej.d1_2
import ej.PluginGeneratedSerialDescriptor
import ej.StringSerializer
import aj.KSerializer
import aj.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import slot.Decoder
import slot.Encoder
import tasks.d_2
import com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track

object TrackSerializer : GeneratedSerializer<Track> {
    /**
     * The count 15 must equal the number of addElement calls below. Keys are the lowercase names
     * given here, such as relatedtracksurl and albumadamid.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Track", TrackSerializer, 15).apply {
        addElement("layout", true)
        addElement("type", true)
        addElement("key", true)
        addElement("title", true)
        addElement("subtitle", true)
        addElement("images", true)
        addElement("share", true)
        addElement("hub", true)
        addElement("sections", true)
        addElement("url", true)
        addElement("artists", true)
        addElement("isrc", true)
        addElement("genres", true)
        addElement("relatedtracksurl", true)
        addElement("albumadamid", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // lazySerializers is indexed by element position: slot 8 serves sections and slot 10
        // serves artists. No other slot is read here, so moving either element in the descriptor
        // means changing these indices in all three methods.
        val lazySerializers = Track.lazySerializers
        return arrayOf(
            d_2.Y(StringSerializer),
            d_2.Y(StringSerializer),
            d_2.Y(StringSerializer),
            d_2.Y(StringSerializer),
            d_2.Y(StringSerializer),
            d_2.Y(TrackImagesSerializer),
            d_2.Y(ShareSerializer),
            d_2.Y(HubSerializer),
            d_2.Y(lazySerializers[8].value),
            d_2.Y(StringSerializer),
            d_2.Y(lazySerializers[10].value),
            d_2.Y(StringSerializer),
            d_2.Y(GenresSerializer),
            d_2.Y(StringSerializer),
            d_2.Y(StringSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): Track {
        val descriptor = TrackSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = Track.lazySerializers
        var layout: String? = null
        var type: String? = null
        var key: String? = null
        var title: String? = null
        var subtitle: String? = null
        var images: Track.Images? = null
        var share: Track.Share? = null
        var hub: Track.Hub? = null
        // The lists are typed List<*> because their element serializers come from lazySerializers,
        // not from this file.
        var sections: List<*>? = null
        var url: String? = null
        var artists: List<*>? = null
        var isrc: String? = null
        var genres: Track.Genres? = null
        var relatedTracksUrl: String? = null
        var albumAdamId: String? = null
        // Bit n is set once element n has been read
        var bitMask = 0
        var shouldContinue = true
        while (shouldContinue) {
            // -1 ends the loop. An index outside 0 to 14 throws UnknownFieldException, so one
            // unrecognised key fails the entire Track.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    layout = input.p(descriptor, 0, StringSerializer, layout)
                    bitMask = bitMask or 1
                }
                1 -> {
                    type = input.p(descriptor, 1, StringSerializer, type)
                    // 1 shl n equals 2 to the power n. This gives the same layout as the literal
                    // bits in the other serializers: 1 shl 1 is 2 and 1 shl 10 is 1024.
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    key = input.p(descriptor, 2, StringSerializer, key)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    title = input.p(descriptor, 3, StringSerializer, title)
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    subtitle = input.p(descriptor, 4, StringSerializer, subtitle)
                    bitMask = bitMask or (1 shl 4)
                }
                5 -> {
                    // Nested objects keep the earlier value and pass it into input.p like strings
                    // do. A repeated images key is therefore handled the same way as a repeated
                    // scalar.
                    images = input.p(descriptor, 5, TrackImagesSerializer, images)
                    bitMask = bitMask or (1 shl 5)
                }
                6 -> {
                    share = input.p(descriptor, 6, ShareSerializer, share)
                    bitMask = bitMask or (1 shl 6)
                }
                7 -> {
                    // hub is decoded by HubSerializer, so its own seven elements and their mask
                    // are handled there, and only bit 128 is recorded here.
                    hub = input.p(descriptor, 7, HubSerializer, hub)
                    bitMask = bitMask or (1 shl 7)
                }
                8 -> {
                    sections = input.p(descriptor, 8, lazySerializers[8].value, sections)
                    bitMask = bitMask or (1 shl 8)
                }
                9 -> {
                    url = input.p(descriptor, 9, StringSerializer, url)
                    bitMask = bitMask or (1 shl 9)
                }
                10 -> {
                    artists = input.p(descriptor, 10, lazySerializers[10].value, artists)
                    bitMask = bitMask or (1 shl 10)
                }
                11 -> {
                    isrc = input.p(descriptor, 11, StringSerializer, isrc)
                    bitMask = bitMask or (1 shl 11)
                }
                12 -> {
                    genres = input.p(descriptor, 12, GenresSerializer, genres)
                    bitMask = bitMask or (1 shl 12)
                }
                13 -> {
                    relatedTracksUrl = input.p(descriptor, 13, StringSerializer, relatedTracksUrl)
                    bitMask = bitMask or (1 shl 13)
                }
                14 -> {
                    albumAdamId = input.p(descriptor, 14, StringSerializer, albumAdamId)
                    bitMask = bitMask or (1 shl 14)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: a Track with only title and hub sets 8 and 128, giving mask 136. All fifteen
        // elements would set bits 0 to 14, giving 32767.
        return Track(bitMask, layout, type, key, title, subtitle, images, share, hub, sections, url, artists, isrc, genres, relatedTracksUrl, albumAdamId)
    }

    override fun serialize(encoder: Encoder, value: Track) {
        val descriptor = TrackSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // The same lazySerializers lookup as in deserialize keeps sections and artists written
        // with the serializers they are read with.
        val lazySerializers = Track.lazySerializers
        // Each guarded write omits a null field unless output.l(descriptor) is true, so a Track
        // with only title set writes a single element.
        if (output.l(descriptor) || value.layout != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.layout)
        }
        if (output.l(descriptor) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
        }
        if (output.l(descriptor) || value.key != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.key)
        }
        if (output.l(descriptor) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.title)
        }
        if (output.l(descriptor) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.subtitle)
        }
        if (output.l(descriptor) || value.images != null) {
            output.encodeNullableSerializableElement(descriptor, 5, TrackImagesSerializer, value.images)
        }
        if (output.l(descriptor) || value.share != null) {
            output.encodeNullableSerializableElement(descriptor, 6, ShareSerializer, value.share)
        }
        if (output.l(descriptor) || value.hub != null) {
            // A non-null hub is written through HubSerializer.serialize, which applies the same
            // null-skipping rule to Hub's own elements.
            output.encodeNullableSerializableElement(descriptor, 7, HubSerializer, value.hub)
        }
        if (output.l(descriptor) || value.sections != null) {
            output.encodeNullableSerializableElement(descriptor, 8, lazySerializers[8].value, value.sections)
        }
        if (output.l(descriptor) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.url)
        }
        if (output.l(descriptor) || value.artists != null) {
            output.encodeNullableSerializableElement(descriptor, 10, lazySerializers[10].value, value.artists)
        }
        if (output.l(descriptor) || value.isrc != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.isrc)
        }
        if (output.l(descriptor) || value.genres != null) {
            output.encodeNullableSerializableElement(descriptor, 12, GenresSerializer, value.genres)
        }
        if (output.l(descriptor) || value.relatedTracksUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.relatedTracksUrl)
        }
        if (output.l(descriptor) || value.albumAdamId != null) {
            output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.albumAdamId)
        }
        // endStructure closes the structure opened by beginStructure, after every element write
        // has run.
        output.endStructure(descriptor)
    }

    /**
     * Track is used as GeneratedSerializer<Track> with no type arguments, and this returns d1_2.b
     * as is.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = d1_2.b
}
