@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs

import app.cast.FlowAdapter
import app.net.ScopedProducer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

@Suppress("UNCHECKED_CAST")
class WrappedFlow(
    private val source: Any?,
    private val kind: Int
) : Flow<Any?> {

    /**
     * kind picks how source is cast and replayed; a mismatched pair throws ClassCastException at
     * collect time, not at construction.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Runs a flow builder block against a context-checking collector
            4 -> {
                // The safe collector checks that emits come from the collecting coroutine's
                // context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // releaseIntercepted runs in finally so the collector's intercepted
                    // continuation is released even when the block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            // Forwards the items of the wrapped flow
            1 -> (source as FlowAdapter<*, Any?>).collect { item: Any? ->
                collector.emit(item)
            }
            // Re-emits each value of the wrapped Flow unchanged.
            0 -> (source as Flow<Any?>).collect { value ->
                collector.emit(value)
            }
            // Emits the wrapped value once
            3 -> collector.emit(source)
            // Iterable — emit each element
            2 -> (source as Iterable<Any?>).forEach { item: Any? ->
                collector.emit(item)
            }
            // Produces into the collector inside a child coroutine scope
            else -> coroutineScope {
                (source as ScopedProducer).produceInto(this, collector)
            }
        }
    }

    /** Wraps a flow builder block. */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 4)
}
