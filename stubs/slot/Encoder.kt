// kotlinx.serialization.encoding.Encoder, with the member R8 gave a short name on its CompositeEncoder (l = shouldEncodeElementDefault)
package slot

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

typealias Encoder = kotlinx.serialization.encoding.Encoder

/**
 * `output.l(descriptor)` = [CompositeEncoder.shouldEncodeElementDefault]. R8 dropped the element index
 * because the formats the app uses answer from their configuration alone (Json: `encodeDefaults`), so the
 * first element's index stands for all.
 */
fun CompositeEncoder.l(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)

/**
 * `shouldEncodeElementDefault(descriptor)` as some kept serializers call it, without the element index
 * (the same answer as [l]).
 */
fun CompositeEncoder.shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
