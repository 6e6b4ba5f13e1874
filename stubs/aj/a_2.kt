// kotlinx.serialization.KSerializer
package aj

@Suppress("ClassName")
typealias a_2<T> = kotlinx.serialization.KSerializer<T>
