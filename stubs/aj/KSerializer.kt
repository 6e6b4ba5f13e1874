// kotlinx.serialization.KSerializer
package aj

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
