package briredex

import com.obdenix.innertube.models.LazySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** [LazySerializer.value] for the kept serializers of this package (see com.obdenix.innertube.models.LazySerializer). */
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
