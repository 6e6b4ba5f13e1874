package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * One entry of the lazily built element-serializer tables (`childSerializers`, `lazySerializers` ...)
 * that the kept serializers read as `Table[i].value`. The serializer is built on first use. Its [value]
 * takes the element type the reading call expects (the kept code passes it to decode and encode calls
 * of that type without a cast), so the class is contravariant and [value] is an extension with its own
 * type parameter; the same extension is declared in each package that holds kept serializers.
 */
class LazySerializer<in T>(init: () -> KSerializer<*>) {
    @PublishedApi
    internal val lazy: Lazy<KSerializer<*>> = lazy(init)
}

@Suppress("UNCHECKED_CAST")
val <T> LazySerializer<T>.value: KSerializer<T>
    get() = lazy.value as KSerializer<T>

/**
 * `.nullable` on a table entry read with no expected type (`Table[i].value.nullable`): the entry's element
 * type is then left open (`Any?`), which the library's `nullable` (for `KSerializer<T : Any>`) does not take.
 */
@Suppress("UNCHECKED_CAST")
val KSerializer<Any?>.nullable: KSerializer<Any?>
    get() = (this as KSerializer<Any>).nullable as KSerializer<Any?>
