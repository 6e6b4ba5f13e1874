package app.prefs

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Target type depends on mode: 0 means a FlowCollector receiving (list, index) pairs, any other
 * value means a SendChannel receiving IndexedValue. A mismatched pair throws ClassCastException on
 * the first emit.
 */
class ListFlowCollector(
    val target: Any?,
    val index: Int,
    val mode: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Pairs each emitted list with this collector's index
            0 -> (target as FlowCollector<Any?>).emit(Pair(value as List<*>, index))
            // Hands the value to the combining channel, then lets other collectors run
            else -> {
                (target as SendChannel<Any?>).send(IndexedValue(index, value))
                // Suspending after each send keeps one fast source from monopolising the
                // dispatcher before the others emit.
                yield()
            }
        }
    }
}
