package app.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The saved-status player's taps on the settled page: a press holds the status ([paused]) until release; a tap on
 * the left third goes back a status (or to the previous creator's page), elsewhere on ([advancePage]).
 */
class PagerGestureHandler(
    private val paused: MutableState<Any?>,
    private val page: Int,
    private val scope: CoroutineScope,
    private val progress: MutableFloatState,
    private val statusIndex: MutableIntState,
    private val pagerState: PagerState,
    private val statuses: List<*>,
    private val onEnd: () -> Any?,
    private val creatorStatuses: MutableState<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                paused.value = true
                tryAwaitRelease()
                paused.value = false
            },
            onTap = { offset ->
                if (offset.x < size.width / 3f) {
                    setStatusProgress(progress, 0f)
                    if (statusIndex.intValue > 0) {
                        statusIndex.intValue -= 1
                    } else if (page > 0) {
                        scope.launch { PagerScrollSuspend(pagerState, page, 1).run(this) }
                    }
                } else {
                    advancePage(statuses, page, scope, onEnd, progress, statusIndex, creatorStatuses, pagerState)
                }
            },
        )
    }
}
