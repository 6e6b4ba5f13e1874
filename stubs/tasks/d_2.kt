// kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (Y) under a made-up package: the adapter object a6.d_2
package tasks

typealias d_2 = a6.d_2
