/*
 * Runs one connect pass. If the enabled preference holds true and the activity returns a
 * connection, it passes the connection service's state flow and a continuation built from the
 * cache, delay, status and activity to pi.m_2.i, then returns. Otherwise it clears the cache and
 * writes w1.t_2(delay) into the status state. ScrollAnimationAction sets the node's animating flag
 * around one scroller run. Afterwards it always clears the animating and tracking flags and
 * cancels leftover requests.
 */
package app.flow2

import androidx.compose.runtime.MutableState
import com.talvito.ellavan.MainActivity
import app.artist.PreferenceState
import java.util.concurrent.CancellationException
import n1.ImageCache

class ConnectAction(
    private val activity: MainActivity,
    private val cache: ImageCache,
    private val delay: Long,
    private val enabledState: PreferenceState,
    private val statusState: MutableState<Any?>,
) {
    suspend fun run() {
        val pc = activity.connection()
        // A false preference and a null connection both fall through to the reset below.
        if (enabledState.state.value as Boolean) {
            if (pc != null) {
                val deviceId = pc.service.stateFlow
                pi.m_2.i(deviceId, io.ktor.client.engine.cio.q_2(cache, delay, statusState, activity, null))

                return
            }
        }

        cache.clear()
        statusState.value = w1.t_2(delay)
    }
}

class ScrollAnimationAction(
    private val node: ContentScrollNode,
    private val animationState: ScrollAnimationState,
    private val spec: ScrollSpec,
    private val size: Long,
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val job = mi.h0_2.w(scope.g())
        // Stays null when the scroll finishes normally, so cancelAll then receives null.
        var cause: CancellationException? = null
        try {
            node.isAnimating = true
            node.scroller.scroll(
                v.m1_2.Default,
                io.ktor.client.engine.cio.q_2(animationState, node, spec, size, job, null)
            )
            // Runs only when the scroll returns without throwing; the finally block still cancels
            // anything queued after it.
            node.requests.resumeAll()
        } catch (e: CancellationException) {
            cause = e
            throw e
        } finally {
            // pending requests are released with the cancellation cause, if any
            node.isAnimating = false
            node.requests.cancelAll(cause)
            node.isTracking = false
        }
    }
}
