// kotlinx.serialization.encoding.Decoder
package slot

typealias Decoder = kotlinx.serialization.encoding.Decoder
