package app.player

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The saved-status player's page step (`ScrollToPageAction(pagerState, page, null, 0)`, launched): [PagerScrollSuspend] runs it. */
class ScrollToPageAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PagerScrollSuspend(pagerState, page, kind).run(scope)
}
