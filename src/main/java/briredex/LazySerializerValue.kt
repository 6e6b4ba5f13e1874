package briredex

import com.obdenix.innertube.models.LazySerializer
import kotlinx.serialization.KSerializer

/** [LazySerializer.value] for the kept serializers of this package (see com.obdenix.innertube.models.LazySerializer). */
@Suppress("UNCHECKED_CAST")
val <T> LazySerializer<T>.value: KSerializer<T>
    get() = lazy.value as KSerializer<T>
