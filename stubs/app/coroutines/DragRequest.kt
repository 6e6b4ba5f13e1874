// app.coroutines.DragRequest -> the block of androidx.compose.foundation.gestures.DraggableState.drag (suspend DragScope.() -> Unit)
package app.coroutines

import androidx.compose.foundation.gestures.DragScope

typealias DragRequest = suspend DragScope.() -> Unit
