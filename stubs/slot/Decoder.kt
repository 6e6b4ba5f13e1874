// kotlinx.serialization.encoding.Decoder, with the member R8 gave a short name on its CompositeDecoder (p = decodeNullableSerializableElement)
package slot

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

typealias Decoder = kotlinx.serialization.encoding.Decoder

/**
 * `input.p(descriptor, index, deserializer, previous)` = [CompositeDecoder.decodeNullableSerializableElement]:
 * the element may be JSON null; the decoder checks the null mark before handing on to [deserializer].
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> CompositeDecoder.p(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<T?>, previousValue)
