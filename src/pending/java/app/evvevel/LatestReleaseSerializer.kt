/*
 * Turns a LatestRelease into a ten-element structure and back, by element position. Indices 0 to 5
 * and 7 are required strings that serialize always writes. Indices 6, 8 and 9 are optional
 * nullable values, written only when non-null or when the format asks for defaults. deserialize
 * collects whatever elements arrive, in any order, into nullable locals and sets one bit per index
 * in a mask. It then passes the mask to the constructor as seen, with no presence check of its
 * own.
 */
package app.evvevel

import com.talvito.ellavan.evvevel.LatestRelease

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [LatestRelease]; elements are read and written by position.
 */
object LatestReleaseSerializer : GeneratedSerializer<LatestRelease> {
    /**
     * The boolean is optionality: false for artistId, artistName, title, browseId, playlistId,
     * thumbnail and uploadDate, true for year, trackCount and sampleVideoId; positions must stay
     * aligned with serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.evvevel.LatestRelease", this, 10)
            .apply {
                addElement("artistId", false)
                addElement("artistName", false)
                addElement("title", false)
                addElement("browseId", false)
                addElement("playlistId", false)
                addElement("thumbnail", false)
                addElement("year", true)
                addElement("uploadDate", false)
                addElement("trackCount", true)
                addElement("sampleVideoId", true)
            }

    /**
     * Nullable wrappers appear exactly at the optional positions 6, 8 and 9, matching the nullable
     * fields written in serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            String.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun serialize(
        encoder: Encoder,
        value: LatestRelease,
    ) {
        val output = encoder.beginStructure(descriptor)
        // Required strings are written unconditionally and in index order, with uploadDate at 7
        // placed between the optional year and trackCount.
        output.encodeStringElement(descriptor, 0, value.artistId)
        output.encodeStringElement(descriptor, 1, value.artistName)
        output.encodeStringElement(descriptor, 2, value.title)
        output.encodeStringElement(descriptor, 3, value.browseId)
        output.encodeStringElement(descriptor, 4, value.playlistId)
        output.encodeStringElement(descriptor, 5, value.thumbnail)
        // An optional value is skipped only when it is null and the format does not encode
        // defaults; for example, year = null is left out, while year = 2021 is written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.year != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.year)
        }
        output.encodeStringElement(descriptor, 7, value.uploadDate)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.trackCount != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.trackCount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.sampleVideoId != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.sampleVideoId)
        }
        // endStructure must come after the last element, including any optional one that was
        // skipped.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LatestRelease {
        val input = decoder.beginStructure(descriptor)
        // Even required fields start as null here, because this loop fills whatever the input
        // supplies and does not reject an absent element itself.
        var artistId: String? = null
        var artistName: String? = null
        var title: String? = null
        var browseId: String? = null
        var playlistId: String? = null
        var thumbnail: String? = null
        var year: Int? = null
        var uploadDate: String? = null
        var trackCount: Int? = null
        var sampleVideoId: String? = null
        // Bit i marks element i; 0b0001_0000_0000 is index 8 and 0b0010_0000_0000 is index 9, so a
        // record with all ten elements ends at 0x3FF = 1023.
        var flags = 0
        var readLoop = true
        while (readLoop) {
            when (val readIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readLoop = false
                0 -> {
                    artistId = input.decodeStringElement(descriptor, 0)
                    flags = flags or 0b0001
                }
                1 -> {
                    artistName = input.decodeStringElement(descriptor, 1)
                    flags = flags or 0b0010
                }
                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    flags = flags or 0b0100
                }
                3 -> {
                    browseId = input.decodeStringElement(descriptor, 3)
                    flags = flags or 0b1000
                }
                4 -> {
                    playlistId = input.decodeStringElement(descriptor, 4)
                    flags = flags or 0b0001_0000
                }
                5 -> {
                    thumbnail = input.decodeStringElement(descriptor, 5)
                    flags = flags or 0b0010_0000
                }
                6 -> {
                    // Nullable elements go through decodeNullableSerializableElement with the
                    // value read so far as the previous value, so an explicit null in the input is
                    // kept as null.
                    year = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), year)
                    flags = flags or 0b0100_0000
                }
                7 -> {
                    uploadDate = input.decodeStringElement(descriptor, 7)
                    flags = flags or 0b1000_0000
                }
                8 -> {
                    trackCount = input.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), trackCount)
                    flags = flags or 0b0001_0000_0000
                }
                9 -> {
                    sampleVideoId = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), sampleVideoId)
                    flags = flags or 0b0010_0000_0000
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }
        // The structure is closed only after the loop has ended on -1.
        input.endStructure(descriptor)
        // With only the seven required strings present, seen is bits 0 to 5 plus bit 7 = 63 + 128
        // = 191, and year, trackCount and sampleVideoId reach the constructor as null.
        return LatestRelease(
            seen = flags,
            artistId = artistId,
            artistName = artistName,
            title = title,
            browseId = browseId,
            playlistId = playlistId,
            thumbnail = thumbnail,
            year = year,
            uploadDate = uploadDate,
            trackCount = trackCount,
            sampleVideoId = sampleVideoId,
        )
    }
}
