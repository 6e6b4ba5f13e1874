package app.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that passes every upstream value through [m] before emitting it downstream. */
class FlowAdapter<T, R>(private val f: Flow<T>, private val m: (T) -> R) : Flow<R> {
    override suspend fun collect(c: FlowCollector<R>) {
        // The mapping runs once per upstream value in the collector's context, and nothing is
        // buffered.
        f.collect { c.emit(m(it)) }
    }
}
