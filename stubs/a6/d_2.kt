// kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (Y); R8 merged other helpers into this class too
package a6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

@Suppress("ClassName")
object d_2 {
    @JvmStatic
    fun <T : Any> Y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
