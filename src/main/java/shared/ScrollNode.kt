package shared

import kotlinx.coroutines.CoroutineScope

/**
 * A scrollable node that takes scroll deltas from a gesture (ComposeBlock kind 12 hands each delta with its
 * velocity to [scrollBy] in the node's [scope], through [ScrollByTask]).
 */
interface ScrollNode {
    fun scope(): CoroutineScope

    suspend fun scrollBy(delta: Float, velocity: Float)
}
