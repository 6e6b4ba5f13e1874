// app.flow2.Scroller -> androidx.compose.foundation.gestures.DraggableState (onDelta = dispatchRawDelta; drag(block, continuation) = drag's lowered form)
@file:Suppress("UNCHECKED_CAST")

package app.flow2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import app.coroutines.DragRequest

typealias Scroller = DraggableState

/** The delta callback the state was made with, as DraggableState(onDelta) hands it on. */
val DraggableState.onDelta: (Float) -> Unit get() = { dispatchRawDelta(it) }

/** drag(MutatePriority.Default, block) run with the caller's continuation; COROUTINE_SUSPENDED or Unit. */
fun DraggableState.drag(request: DragRequest, session: DragSession): Any? {
    val body: suspend () -> Unit = { drag(MutatePriority.Default, request) }
    return (body as (DragSession) -> Any?).invoke(session)
}
