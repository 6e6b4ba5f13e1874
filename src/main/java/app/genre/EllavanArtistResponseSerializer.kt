/*
 * Converts EllavanArtistResponse to and from a keyed structure of six elements. The descriptor
 * built once in init fixes each name's index; serialize writes elements by those indices, and
 * deserialize reads them back in whatever order the decoder reports them. Index 0 always uses
 * ArtistSerializer, and indices 1 to 5 take list serializers from the class's serializers table.
 * The descriptor, childSerializers, both methods and the mask bits all follow the same index
 * order, so adding, removing or moving a field means changing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanArtist
import com.talvito.ellavan.search.EllavanArtistResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for EllavanArtistResponse with six optional fields. An empty object decodes to a
 * response whose mask has no bits set.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object EllavanArtistResponseSerializer: GeneratedSerializer<EllavanArtistResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The element count 6 must equal the number of addElement calls below; passing this lets
        // the descriptor take element types from childSerializers.
        val intermediate = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanArtistResponse", this, 6)
        // The true flag makes each key optional, so a missing key is accepted on input; indices
        // follow call order, from artist at 0 to playlists at 5.
        intermediate.addElement("artist", true)
        intermediate.addElement("songs", true)
        intermediate.addElement("videos", true)
        intermediate.addElement("albums", true)
        intermediate.addElement("singles", true)
        intermediate.addElement("playlists", true)

        descriptor = intermediate
    }
    override fun serialize(encoder: Encoder, value: EllavanArtistResponse) {
        val output = encoder.beginStructure(descriptor)
        // Slots 1 to 5 are read through value and cast because the table is loosely typed; slot 0
        // is never read, since artist uses ArtistSerializer directly.
        val kSerializers = EllavanArtistResponse.serializers
        // Fields equal to their defaults are skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.artist != EllavanArtist()) {
            output.encodeSerializableElement(descriptor, 0, ArtistSerializer, value.artist)
        }
        // List equality compares elements, so any empty songs list counts as the default, whatever
        // its concrete type.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.songs != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 1, kSerializers[1].value as KSerializer<Any?>, value.songs)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.videos != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 2, kSerializers[2].value as KSerializer<Any?>, value.videos)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.albums != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 3, kSerializers[3].value as KSerializer<Any?>, value.albums)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.singles != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 4, kSerializers[4].value as KSerializer<Any?>, value.singles)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.playlists != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 5, kSerializers[5].value as KSerializer<Any?>, value.playlists)
        }
        output.endStructure(descriptor)
    }
    /**
     * The returned array must stay in descriptor index order, because element types are looked up
     * by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializer0 = ArtistSerializer
        val kSerializer1 = EllavanArtistResponse.serializers[1].value as KSerializer<*>
        val kSerializer2 = EllavanArtistResponse.serializers[2].value as KSerializer<*>
        val kSerializer3 = EllavanArtistResponse.serializers[3].value as KSerializer<*>
        val kSerializer4 = EllavanArtistResponse.serializers[4].value as KSerializer<*>
        val kSerializer5 = EllavanArtistResponse.serializers[5].value as KSerializer<*>
        return arrayOf<KSerializer<*>>(kSerializer0, kSerializer1, kSerializer2, kSerializer3, kSerializer4, kSerializer5)
    }
    override fun deserialize(decoder: Decoder): EllavanArtistResponse {
        // Each bit marks a field that was present in the input.
        var bitMask0 = 0
        // Each local stays null if its key is absent; only the mask passed to the constructor
        // records which fields were read.
        var local0: EllavanArtist? = null
        var local1: List<*>? = null
        var local2: List<*>? = null
        var local3: List<*>? = null
        var local4: List<*>? = null
        var local5: List<*>? = null

        val input = decoder.beginStructure(descriptor)
        val kSerializers = EllavanArtistResponse.serializers
        var isRunning0 = true

        while (isRunning0) {
            val currentIndex = input.decodeElementIndex(descriptor)
            when (currentIndex) {
                -1 -> isRunning0 = false
                // The value decoded so far is passed back in, so a repeated key decodes again into
                // the same local and sets the same bit, which leaves the mask unchanged.
                0 -> { local0 = input.decodeSerializableElement(descriptor, 0, ArtistSerializer, local0); bitMask0 = bitMask0 or 0x00000001 }
                1 -> { local1 = input.decodeSerializableElement(descriptor, 1, kSerializers[1].value as KSerializer<Any?>, local1) as List<*>?; bitMask0 = bitMask0 or 0x00000002 }
                2 -> { local2 = input.decodeSerializableElement(descriptor, 2, kSerializers[2].value as KSerializer<Any?>, local2) as List<*>?; bitMask0 = bitMask0 or 0x00000004 }
                3 -> { local3 = input.decodeSerializableElement(descriptor, 3, kSerializers[3].value as KSerializer<Any?>, local3) as List<*>?; bitMask0 = bitMask0 or 0x00000008 }
                4 -> { local4 = input.decodeSerializableElement(descriptor, 4, kSerializers[4].value as KSerializer<Any?>, local4) as List<*>?; bitMask0 = bitMask0 or 0x00000010 }
                5 -> { local5 = input.decodeSerializableElement(descriptor, 5, kSerializers[5].value as KSerializer<Any?>, local5) as List<*>?; bitMask0 = bitMask0 or 0x00000020 }
                else -> throw UnknownFieldException(currentIndex)
            }
        }
        // The structure is closed only after the -1 marker, so the decoder finishes the object
        // before the response is built.
        input.endStructure(descriptor)
        // Example: input with only songs and albums sets 0x02 and 0x08, giving a mask of 0x0A,
        // while local0, local2, local4 and local5 stay null.
        return EllavanArtistResponse(bitMask0, local0, local1, local2, local3, local4, local5)
    }
}
