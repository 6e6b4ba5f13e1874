/*
 * Converts EllavanSearchResponse to and from a kotlinx.serialization structure of three optional
 * elements: q (String), count (Int) and categories, which it hands to EllavanCategoriesSerializer.
 * deserialize gathers elements as the decoder yields them and passes a presence mask to the
 * constructor. serialize writes each element in index order unless it equals its default. The init
 * block fills in the descriptor that both directions use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanCategories
import com.talvito.ellavan.search.EllavanSearchResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EllavanSearchResponseSerializer: GeneratedSerializer<EllavanSearchResponse> {
     override val descriptor: SerialDescriptor

     override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor indices (q, count, categories), and categories uses the
        // non-nullable EllavanCategoriesSerializer.
        return arrayOf(String.serializer(), Int.serializer(), EllavanCategoriesSerializer)
    }

     override fun deserialize(decoder: Decoder): EllavanSearchResponse {
        val descriptor1 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor1)
        // num receives each element index and i is the presence mask (1 for q, 2 for count, 4 for
        // categories); num2 holds count and stays 0 if it is absent.
        var num = 0
        var nullObject: Any? = null
        var bool = true
        var num2 = 0
        var i = 0
        // nullObject2 stays null when categories is absent and reaches the constructor as a null
        // EllavanCategories?.
        var nullObject2: Any? = null
label1@ while (bool) {
            // decodeElementIndex returns -1 once the input has no more elements, which ends the
            // loop.
            num = compositeDecoder.decodeElementIndex(descriptor1)
            when (num) {
                -1 -> {
                    bool = false
                }
                0 -> {
                    nullObject = compositeDecoder.decodeStringElement(descriptor1, 0)
                     i = i or 1
                    continue@label1
                }
                1 -> {
                    num2 = compositeDecoder.decodeIntElement(descriptor1, 1)
                     i = i or 2
                     continue@label1
                }
                2 -> {
                    // EllavanCategoriesSerializer decodes a non-null value here, and the cast fails
                    // if the decoded value is not a EllavanCategories.
                    nullObject2 = compositeDecoder.decodeSerializableElement(descriptor1, 2, EllavanCategoriesSerializer, nullObject2) as EllavanCategories
                     i = i or 4
                     continue@label1
                }
                else -> {
                    // Indices other than 0, 1 or 2 abort decoding with UnknownFieldException.
                    throw UnknownFieldException(num)
                }
            }
        }
        compositeDecoder.endStructure(descriptor1)
        // With only q and count present, i is 3 and the categories argument is null.
        return EllavanSearchResponse(i, nullObject as String?, num2, nullObject2 as EllavanCategories?)
    }

     override fun serialize(encoder: Encoder, value: EllavanSearchResponse) {
        val value2 = value
        val categories = value2.categories
        // The local total holds the count property and query holds q; they are written under the
        // element names count and q.
        val total = value2.count
        val query = value2.q
        val descriptor1 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor1)
        // Fields whose values equal their defaults are skipped: an empty q, a count of 0, or
        // categories equal to a freshly built EllavanCategories().
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || query != "") {
            compositeEncoder.encodeStringElement(descriptor1, 0, query)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || total != 0) {
            compositeEncoder.encodeIntElement(descriptor1, 1, total)
        }
        // This check relies on EllavanCategories equality; a new instance is created on each call
        // just for the comparison.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 2) || categories != EllavanCategories()) {
            compositeEncoder.encodeSerializableElement(descriptor1, 2, EllavanCategoriesSerializer, categories)
        }
        compositeEncoder.endStructure(descriptor1)
    }

    /**
     * Registers q, count and categories as optional elements at indices 0, 1 and 2.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanSearchResponse", this, 3)
        pluginDescriptor.addElement("q", true)
        pluginDescriptor.addElement("count", true)
        pluginDescriptor.addElement("categories", true)
        descriptor = pluginDescriptor
    }
}
