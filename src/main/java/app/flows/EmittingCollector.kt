package app.flows

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector WrappedFlow2 kinds 24 and up collect through (modes 0 to 5). No caller shows a
 * mapping for these modes, so each value is handed on unchanged.
 */
class EmittingCollector(private val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
