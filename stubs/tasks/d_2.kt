// kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (Y) under a made-up package: the adapter object a6.d_2
package tasks

typealias d_2 = a6.d_2

/** `import tasks.nullable`: the serializer that also reads and writes null. */
val <T : Any> kotlinx.serialization.KSerializer<T>.nullable: kotlinx.serialization.KSerializer<T?>
    get() = a6.d_2.Y(this)
