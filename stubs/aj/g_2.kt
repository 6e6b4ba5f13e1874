// kotlinx.serialization.Serializable
package aj

@Suppress("ClassName")
typealias g_2 = kotlinx.serialization.Serializable
