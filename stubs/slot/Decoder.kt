// kotlinx.serialization.encoding.Decoder (a = beginStructure), with the members R8 gave short names on its CompositeDecoder (x = decodeElementIndex, p = decodeNullableSerializableElement, c = endStructure)
package slot

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

typealias Decoder = kotlinx.serialization.encoding.Decoder

/** `decoder.a(descriptor)` = [kotlinx.serialization.encoding.Decoder.beginStructure]. */
fun Decoder.a(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

/** `input.x(descriptor)` = [CompositeDecoder.decodeElementIndex]. */
fun CompositeDecoder.x(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

/**
 * `input.p(descriptor, index, deserializer, previous)` = [CompositeDecoder.decodeNullableSerializableElement]:
 * the element may be JSON null; the decoder checks the null mark before handing on to [deserializer].
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> CompositeDecoder.p(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<T?>, previousValue)

/** `input.c(descriptor)` = [CompositeDecoder.endStructure]. */
fun CompositeDecoder.c(descriptor: SerialDescriptor) = endStructure(descriptor)
