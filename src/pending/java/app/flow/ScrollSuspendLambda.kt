package app.flow

import kotlinx.coroutines.CoroutineScope

/** Runs the [ScrollController]'s scrolling for kind 0 and stops it otherwise. */
class ScrollSuspendLambda(
    private val controller: ScrollController,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 stops the controller; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> controller.runScroll()
            else -> controller.stop()
        }
    }
}
