// kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (Y), as a6.d_2 under another package
package tasks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

@Suppress("ClassName")
object d_2 {
    @JvmStatic
    fun <T : Any> Y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
