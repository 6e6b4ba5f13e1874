/*
 * Converts EllavanPodcastDetail to and from a structure of seven optional elements, indexed 0 to 6
 * in the order id, name, author, channelId, thumbnail, description, categories. id and name are
 * plain strings, the next four are nullable strings, and categories uses the serializer from entry
 * 6 of EllavanPodcastDetail.childSerializers. deserialize fills one local per element plus a bit
 * mask of those seen, then passes both to the constructor. serialize writes each element unless it
 * is empty or null and the encoder does not ask for defaults. The descriptor indices, the when
 * branches, the mask bits and the encode calls must all agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.genre

import com.talvito.ellavan.search.EllavanPodcastDetail
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EllavanPodcastDetailSerializer : GeneratedSerializer<EllavanPodcastDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastDetail", this, 7).apply {
        addElement("id", true)
        addElement("name", true)
        addElement("author", true)
        addElement("channelId", true)
        addElement("thumbnail", true)
        addElement("description", true)
        addElement("categories", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Position in this array is the element index; only entry 6 comes from the shared array, and
     * the rest are named here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val l = EllavanPodcastDetail.childSerializers
        return arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, l[6].value)
    }

    override fun deserialize(decoder: Decoder): EllavanPodcastDetail {
        val structureDecoder = decoder.beginStructure(descriptor)
        // The same shared array supplies the categories serializer for decoding.
        val l = EllavanPodcastDetail.childSerializers
        var idValue: String? = null
        var nameValue: String? = null
        var authorValue: String? = null
        var channelIdValue: String? = null
        var thumbnailValue: String? = null
        var descriptionValue: String? = null
        var categoriesValue: List<*>? = null
        var decoding = true
        // Bit i marks element i as read, so input with only id, name and categories yields 1 or 2
        // or 64 = 67.
        var mask = 0
        while (decoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // This is read as a non-null string, and a repeated key keeps the last value.
                    idValue = structureDecoder.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    nameValue = structureDecoder.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // For a repeated key, the previous value is passed in as the old value; null
                    // is accepted here, unlike for id and name.
                    authorValue = structureDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, authorValue)
                    mask = mask or 4
                }
                3 -> {
                    channelIdValue = structureDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, channelIdValue)
                    mask = mask or 8
                }
                4 -> {
                    thumbnailValue = structureDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, thumbnailValue)
                    mask = mask or 16
                }
                5 -> {
                    descriptionValue = structureDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, descriptionValue)
                    mask = mask or 32
                }
                6 -> {
                    // The result is cast to List<*> to fit the local; the element type is fixed by
                    // the serializer in the shared array.
                    categoriesValue = structureDecoder.decodeSerializableElement(descriptor, 6, l[6].value, categoriesValue) as List<*>
                    mask = mask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // Absent elements are handed over as null with their mask bit left clear.
        return EllavanPodcastDetail(mask, idValue, nameValue, authorValue, channelIdValue, thumbnailValue, descriptionValue, categoriesValue)
    }

    override fun serialize(encoder: Encoder, value: EllavanPodcastDetail) {
        val categories = value.categories
        val description = value.description
        val thumbnail = value.thumbnail
        val channelId = value.channelId
        val author = value.author
        val name = value.name
        val id = value.id
        val structureEncoder = encoder.beginStructure(descriptor)
        val l = EllavanPodcastDetail.childSerializers
        // id and name are skipped when they are empty and defaults are not requested; for example,
        // a detail with an empty name encodes without a name key.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || id != "") {
            structureEncoder.encodeStringElement(descriptor, 0, id)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || name != "") {
            structureEncoder.encodeStringElement(descriptor, 1, name)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || author != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, author)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || channelId != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, channelId)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || thumbnail != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, thumbnail)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 5) || description != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, description)
        }
        var encodeCategoriesDefault = structureEncoder.shouldEncodeElementDefault(descriptor, 6)
        // Equality with emptyList means any empty categories list is left out unless defaults are
        // wanted.
        var skipCategories = !encodeCategoriesDefault && categories == emptyList<Any>()
        if (!skipCategories) {
            val serializer = l[6].value
            structureEncoder.encodeSerializableElement(descriptor, 6, serializer, categories)
        }
        structureEncoder.endStructure(descriptor)
    }
}
