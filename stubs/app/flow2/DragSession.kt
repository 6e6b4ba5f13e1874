// app.flow2.DragSession -> kotlin.coroutines.Continuation (the continuation of a lowered DraggableState.drag call)
package app.flow2

typealias DragSession = kotlin.coroutines.Continuation<Any?>
