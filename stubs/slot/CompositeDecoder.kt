// kotlinx.serialization.encoding.CompositeDecoder
package slot

typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
