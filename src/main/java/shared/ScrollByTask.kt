package shared

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls [node] by [delta] at [velocity] (ComposeBlock kind 12 launches it in the node's scope). */
class ScrollByTask(
    private val node: ScrollNode,
    private val delta: Float,
    private val velocity: Float,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.scrollBy(delta, velocity)
}
