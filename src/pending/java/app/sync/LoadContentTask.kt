/*
 * Runs pointer gesture loops that report to a TextDragObserver, selected by kind. Kind 0 runs
 * kinds 1 and 2 as concurrent children. Kind 1 runs PreDragGestureBlock for each gesture. Any
 * other kind maps drag start, drag, end and cancel onto the observer's callbacks.
 */
package app.sync

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Pointer gesture loops that feed a text drag observer, chosen by [kind]. */
class LoadContentTask(
    val scope: PointerInputScope,
    val repository: TextDragObserver,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // coroutineScope suspends until both launched loops finish, and a failure in one
            // cancels the other.
            0 -> coroutineScope {
                launch { LoadContentTask(scope, repository, 1).invoke(this) }
                launch { LoadContentTask(scope, repository, 2).invoke(this) }
            }
            // awaitEachGesture repeats the block for every gesture until the pointer input scope
            // is cancelled.
            1 -> scope.awaitEachGesture(PreDragGestureBlock(repository, 0))
            else -> scope.detectDragGestures(
                onDragStart = { repository.onStart(it) },
                onDragEnd = { repository.onStop() },
                onDragCancel = { repository.onCancel() },
                onDrag = { _, dragAmount -> repository.onDrag(dragAmount) },
            )
        }
    }
}
