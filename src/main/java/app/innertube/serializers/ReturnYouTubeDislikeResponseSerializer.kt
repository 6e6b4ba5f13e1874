/*
 * Maps a response of seven optional fields (id, dateCreated, likes, dislikes, rating, viewCount
 * and deleted) to and from a kotlinx.serialization structure. The descriptor fixes each field's
 * index, and childSerializers gives the nullable serializer for each index in the same order. Both
 * deserialize and serialize switch on those indices. Decoding fills one nullable local per field,
 * sets one bit per field seen, and then passes the mask first to the constructor. Encoding omits
 * any null field unless the format asks for defaults, so a round trip turns an omitted field into
 * null and back into an omitted field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.innertube.serializers

import com.obdenix.innertube.models.ReturnYouTubeDislikeResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReturnYouTubeDislikeResponseSerializer : GeneratedSerializer<ReturnYouTubeDislikeResponse> {
    /**
     * Every element is flagged optional, so input lacking any of the seven keys still describes a
     * valid structure.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obdenix.innertube.models.ReturnYouTubeDislikeResponse", this, 7).apply {
            addElement("id", true)
            addElement("dateCreated", true)
            addElement("likes", true)
            addElement("dislikes", true)
            addElement("rating", true)
            addElement("viewCount", true)
            addElement("deleted", true)
        }

    /**
     * The descriptor built with this serializer draws its element descriptors from this array, so
     * entry n must describe element n. Here likes, dislikes and viewCount are Int, rating is
     * Double and deleted is Boolean.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Double.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ReturnYouTubeDislikeResponse = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var index = 0
        var id: String? = null
        var dateCreated: String? = null
        var like: Int? = null
        var dislike: Int? = null
        var rating: Double? = null
        var viewCount: Int? = null
        var deleted: Boolean? = null
        var fh = true
        while (fh) {
            when (val element = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> fh = false
                0 -> {
                    id = decodeNullableSerializableElement(descriptor, element, String.serializer(), id)
                    // Each field owns one bit, 1 shl index: id 1, dateCreated 2, likes 4, dislikes
                    // 8, rating 16, viewCount 32 and deleted 64. A response carrying all seven
                    // keys therefore yields 127.
                    index = index or 1
                }
                1 -> {
                    dateCreated = decodeNullableSerializableElement(descriptor, element, String.serializer(), dateCreated)
                    index = index or 2
                }
                2 -> {
                    like = decodeNullableSerializableElement(descriptor, element, Int.serializer(), like)
                    index = index or 4
                }
                3 -> {
                    dislike = decodeNullableSerializableElement(descriptor, element, Int.serializer(), dislike)
                    // Example: input carrying only likes and dislikes sets 4 and then 8, giving a
                    // mask of 12, and leaves the other five locals null.
                    index = index or 8
                }
                4 -> {
                    rating = decodeNullableSerializableElement(descriptor, element, Double.serializer(), rating)
                    index = index or 16
                }
                5 -> {
                    viewCount = decodeNullableSerializableElement(descriptor, element, Int.serializer(), viewCount)
                    index = index or 32
                }
                6 -> {
                    deleted = decodeNullableSerializableElement(descriptor, element, Boolean.serializer(), deleted)
                    index = index or 64
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // The mask comes first and the values follow in descriptor order, with the locals like and
        // dislike feeding the likes and dislikes elements.
        ReturnYouTubeDislikeResponse(index, id, dateCreated, like, dislike, rating, viewCount, deleted)
    }

    /**
     * Each element is written only when shouldEncodeElementDefault reports that the format wants
     * defaults encoded, or when the field is non-null. Otherwise the element is left out, which on
     * decoding leaves that local null and its bit clear.
     */
    override fun serialize(encoder: Encoder, value: ReturnYouTubeDislikeResponse) = encoder.encodeStructure(descriptor) {
        // The index passed here must match the addElement order; writing a field under the wrong
        // index would decode it into the wrong local.
        if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.dateCreated != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.dateCreated)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.likes != null) {
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.likes)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.dislikes != null) {
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.dislikes)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.rating != null) {
            // rating goes through the Double serializer and is the only non-integer numeric field.
            encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.rating)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.viewCount != null) {
            encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.viewCount)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.deleted != null) {
            encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.deleted)
        }
    }
}
