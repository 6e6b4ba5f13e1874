/*
 * Scrolls a PagerState to a page worked out from index according to kind. Kind 0 goes to index +
 * 1, kinds 1 and 3 go to index - 1, and every other kind goes to index itself. scrollToPage jumps
 * without animation and suspends in the caller's coroutine.
 */
package app.player

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PagerScrollSuspend(val pagerState: PagerState, val index:Int, val kind:Int) : suspend (CoroutineScope) -> Unit {
    /** The launched form its callers build (`PagerScrollSuspend(pagerState, page, null, kind)`). */
    constructor(pagerState: PagerState, index: Int, continuation: Continuation<*>?, kind: Int) : this(pagerState, index, kind)

    /**
     * The scope parameter is passed on but never used by run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> pagerState.scrollToPage(index + 1)
            1 -> pagerState.scrollToPage(index - 1)
            2 -> pagerState.scrollToPage(index)
            3 -> pagerState.scrollToPage(index - 1)
            else -> pagerState.scrollToPage(index)
        }
    }
}
