package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The saved-status player's effect on its two hold flags (kind 0): while the page is pressed ([paused]) or the
 * caption is open ([captionOpen]) the video pauses; else it plays on once it has a status loaded.
 */
class PlaybackStateEffect(
    private val player: ExoPlayer,
    private val paused: MutableState<Any?>,
    private val captionOpen: MutableState<Any?>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (paused.value as Boolean || captionOpen.value as Boolean) {
            player.pause()
        } else if (player.mediaItemCount > 0) {
            player.play()
        }
    }
}
