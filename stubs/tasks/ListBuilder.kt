// kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (the callers' made-up name for the class R8 merged it into)
package tasks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object ListBuilder {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
