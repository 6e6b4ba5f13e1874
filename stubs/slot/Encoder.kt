// kotlinx.serialization.encoding.Encoder (and CompositeEncoder.shouldEncodeElementDefault called without the element index)
package slot

typealias Encoder = kotlinx.serialization.encoding.Encoder

/**
 * `shouldEncodeElementDefault(descriptor)` as some kept serializers call it, without the element index:
 * whether this encoder writes elements that hold their default value (the formats here answer that
 * alike for every element).
 */
fun kotlinx.serialization.encoding.CompositeEncoder.shouldEncodeElementDefault(
    descriptor: kotlinx.serialization.descriptors.SerialDescriptor,
): Boolean = shouldEncodeElementDefault(descriptor, 0)
