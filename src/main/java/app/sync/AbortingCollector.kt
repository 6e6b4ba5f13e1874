@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * WrappedFlow2 kind 18: hands the first value on, keeps it in [first] and then ends the upstream
 * collection by throwing AbortFlowException with [owner], which that collect call catches.
 */
class AbortingCollector(
    private val first: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        first.element = value
        downstream.emit(value)
        throw AbortFlowException(owner)
    }
}
