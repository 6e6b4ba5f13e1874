package app.work

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * WrappedFlow2 kind 17: a collector that keeps the last value it handed on in [last] (a fresh Ref
 * per collection) and hands a value on only when it differs from that one.
 */
class RefCollector(val mode: Int, private val last: Ref.ObjectRef<Any?>, private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        if (started && last.element == value) return
        started = true
        last.element = value
        downstream.emit(value)
    }
}
