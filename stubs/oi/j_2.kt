// kotlinx.coroutines.channels.Channel: a real channel whose tryReceive/trySend Java callers reach as e()/j()
package oi

import kotlinx.coroutines.channels.Channel

/**
 * The channel the first commit holds as `oi.j_2` (KeyEventBridge's key channel). It is the real [Channel] it
 * wraps; Java cannot name the mangled `tryReceive-...`/`trySend-...`, so they are here under the call sites' names.
 */
class j_2<E>(private val channel: Channel<E>) : Channel<E> by channel {
    /** tryReceive(): the element, or [q_2] when none is there (empty or closed). */
    fun e(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else q_2
    }

    /** trySend([element]): whether it went in. */
    fun j(element: E): Boolean = channel.trySend(element).isSuccess
}
