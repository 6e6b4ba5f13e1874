/*
 * Plays one status page and then moves on. It resets progress, stops the player, and either times
 * an image for seven seconds or plays a video with ExoPlayer while copying its position into
 * uiProgress. Both paths poll once per frame through withFrameNanos, so the call suspends until
 * the item is done and needs a frame clock, as in Compose. Both paths end by calling advancePage
 * with the same shared states.
 */
package app.player

import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import app.status.StatusDownload
import app.status.uri

/**
 * The item comes from currentPlayerIndex, not from index; index is only written to pageIndex and
 * handed to advancePage.
 */
suspend fun PlayerProgressSuspend(
    player: ExoPlayer,
    mediaItems: List<StatusDownload>,
    index: Int,
    uiProgress: MutableFloatState,
    isLoadingState: MutableState<Boolean>,
    currentPlayerIndex: MutableIntState,
    pageIndex: MutableIntState,
    imageProgress: MutableState<Float>,
    imageFinished: MutableState<Boolean>,
    scope: CoroutineScope,
    onNext: () -> Unit,
    isPlaying: MutableState<Any?>,
    pagerState: PagerState
) {
    uiProgress.value = 0f

    isLoadingState.value = false

    player.stop()

    // An out-of-range currentPlayerIndex returns before advancePage, so the pager does not move
    // on.
    val item = mediaItems.getOrNull(currentPlayerIndex.intValue) ?: return

    pageIndex.intValue = index

    if (item.kind != "video") {
        // images are shown for a fixed time, advanced frame by frame
        val duration = 7000f
        var localProgress = 0f
        // Zero means no frame has been seen yet, so the first frame only records its timestamp and
        // adds no time.
        var lastFrameNanos = 0L
        while (localProgress < duration) {
            withFrameNanos { frameNanos ->
                if (lastFrameNanos != 0L) {
                    // Nanosecond deltas divided by one million give milliseconds; at 60 Hz each
                    // frame adds about 16.7, so roughly 420 frames reach 7000.
                    localProgress += (frameNanos - lastFrameNanos) / 1_000_000f
                }
                lastFrameNanos = frameNanos
                imageProgress.value = localProgress / duration
                imageFinished.value = localProgress >= duration
            }
            // The last frame can push localProgress past 7000, so this value is clamped to 1,
            // while imageProgress is written unclamped.
            uiProgress.value = (localProgress / duration).coerceIn(0f, 1f)
        }
        advancePage(mediaItems, index, scope, onNext, uiProgress, currentPlayerIndex, isPlaying, pagerState)
        return
    }

    val uri = item.uri
    val mediaItemObj = MediaItem.fromUri(Uri.parse(uri))
    player.setMediaItem(mediaItemObj)

    // prepare and start playback
    player.prepare()
    player.play()

    // wait for the next frame
    withFrameNanos { }

    // Loop to track progress while playing
    while (true) {
        val duration = player.duration
        // ExoPlayer reports a negative unset duration until the media is known, so progress stays
        // as it was until then.
        if (duration > 0L) {
                val localProgress = (player.currentPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
                uiProgress.value = localProgress
            }

        val pStatus = player.playbackState

        val isPlay = pStatus == Player.STATE_ENDED

        val error = player.playerError
        // The 0.999 threshold ends playback just short of the end: for a 30000 ms clip, a position
        // of 29970 ms is enough.
        if (error != null || isPlay || uiProgress.floatValue >= 0.999f) {
            player.stop()
            advancePage(mediaItems, index, scope, onNext, uiProgress, currentPlayerIndex, isPlaying, pagerState)
            break
        }

        withFrameNanos { }
    }
}
