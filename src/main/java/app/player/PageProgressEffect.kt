package app.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import app.status.StatusDownload
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The saved-status player's progress effect, run for each page and status: its body is [PlayerProgressSuspend]
 * (same parameters in order): the status plays (a video on [player], an image or text seven seconds of frames),
 * [progress] follows it, then the player steps on ([advancePage]). The image timer's own progress and end flags are
 * its own states here: the screen's states in those places are the press hold and the caption's open flag, which
 * hold Booleans the screen reads.
 */
@Suppress("UNCHECKED_CAST")
class PageProgressEffect(
    private val player: ExoPlayer,
    private val statuses: List<*>,
    private val page: Int,
    private val progress: MutableFloatState,
    private val isPlaying: MutableState<Any?>,
    private val statusIndex: MutableIntState,
    private val shownPage: MutableIntState,
    private val paused: MutableState<Any?>,
    private val captionOpen: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val onEnd: () -> Any?,
    private val creatorStatuses: MutableState<Any?>,
    private val pagerState: PagerState,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        PlayerProgressSuspend(
            player, statuses as List<StatusDownload>, page, progress, isPlaying as MutableState<Boolean>, statusIndex,
            shownPage, mutableStateOf(0f), mutableStateOf(false), scope, { onEnd() }, creatorStatuses, pagerState,
        )
    }
}
