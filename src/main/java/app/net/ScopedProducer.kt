package app.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** A source that emits into a collector from inside a child scope of the collecting coroutine (WrappedFlow's default kind). */
fun interface ScopedProducer {
    suspend fun produceInto(scope: CoroutineScope, collector: FlowCollector<Any?>)
}
