// kotlinx.serialization.builtins.BuiltinSerializersKt (d_2.Y = nullable; the top-level `nullable` is the same extension imported by name)
package tasks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as builtinNullable

@Suppress("ClassName")
object d_2 {
    @JvmStatic fun <T : Any> Y(serializer: KSerializer<T>): KSerializer<T?> = serializer.builtinNullable
}

/** `import tasks.nullable`: the serializer that also reads and writes null. */
val <T : Any> KSerializer<T>.nullable: KSerializer<T?> get() = builtinNullable
