// kotlinx.serialization.internal.StringSerializer (a = its INSTANCE)
package ej

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("ClassName")
object s1_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
