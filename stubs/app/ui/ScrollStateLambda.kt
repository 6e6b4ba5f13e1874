// app.ui.ScrollStateLambda (as FastScrollState's supertype) -> androidx.compose.foundation.gestures.DraggableState, with drag in its lowered form (block, continuation)
package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import app.coroutines.DragRequest
import app.flow2.DragSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface ScrollStateLambda : DraggableState {
    /** drag's lowered form: the block and the caller's continuation; COROUTINE_SUSPENDED or the result. */
    fun drag(request: DragRequest, session: DragSession): Any?

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        suspendCoroutineUninterceptedOrReturn<Any?> { drag(block, it) }
    }
}
