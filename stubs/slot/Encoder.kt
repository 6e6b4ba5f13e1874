// kotlinx.serialization.encoding.Encoder (a = beginStructure), with the members R8 gave short names on its CompositeEncoder (l = shouldEncodeElementDefault, q = encodeNullableSerializableElement, c = endStructure)
package slot

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

typealias Encoder = kotlinx.serialization.encoding.Encoder

/** `encoder.a(descriptor)` = [kotlinx.serialization.encoding.Encoder.beginStructure]. */
fun Encoder.a(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

/**
 * `output.l(descriptor)` = [CompositeEncoder.shouldEncodeElementDefault]. R8 dropped the element index
 * because the formats the app uses answer from their configuration alone (Json: `encodeDefaults`), so the
 * first element's index stands for all.
 */
fun CompositeEncoder.l(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)

/** `output.q(descriptor, index, serializer, value)` = [CompositeEncoder.encodeNullableSerializableElement]. */
fun <T : Any> CompositeEncoder.q(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)

/** `output.c(descriptor)` = [CompositeEncoder.endStructure]. */
fun CompositeEncoder.c(descriptor: SerialDescriptor) = endStructure(descriptor)

/**
 * `shouldEncodeElementDefault(descriptor)` as some kept serializers call it, without the element index
 * (the same answer as [l]).
 */
fun CompositeEncoder.shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
