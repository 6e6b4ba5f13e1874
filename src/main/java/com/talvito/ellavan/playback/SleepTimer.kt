package com.talvito.ellavan.playback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pauses the player after a number of minutes ([start]), or at the end of the current song
 * ([start] with -1). [triggerTime] is the wall-clock time it fires at (-1: no timed sleep); both it
 * and [pauseWhenSongEnd] are snapshot state, so the player screen follows them.
 */
class SleepTimer(
    private val scope: CoroutineScope,
    private val player: Player,
) : Player.Listener {
    private var sleepJob: Job? = null

    val triggerTime = mutableLongStateOf(-1L)

    var pauseWhenSongEnd by mutableStateOf(false)
        private set

    /** Whether a timed or end-of-song sleep is set. */
    val isActive: Boolean
        get() = triggerTime.longValue != -1L || pauseWhenSongEnd

    /** The Java-style name the lowered player screen reads. */
    fun pauseAtSongEnd(): Boolean = pauseWhenSongEnd

    /** Milliseconds until a timed sleep fires (0 when none is set). */
    fun timeLeft(now: Long = System.currentTimeMillis()): Long =
        if (triggerTime.longValue == -1L) 0L else (triggerTime.longValue - now).coerceAtLeast(0L)

    /**
     * Minutes from now; -1 pauses when the current song ends. A new start replaces the previous
     * one.
     */
    fun start(minutes: Int) {
        sleepJob?.cancel()
        sleepJob = null
        if (minutes == -1) {
            triggerTime.longValue = -1L
            pauseWhenSongEnd = true
            return
        }
        pauseWhenSongEnd = false
        val delayMs = minutes * 60_000L
        triggerTime.longValue = System.currentTimeMillis() + delayMs
        sleepJob = scope.launch {
            delay(delayMs)
            player.pause()
            triggerTime.longValue = -1L
            sleepJob = null
        }
    }

    fun clear() {
        sleepJob?.cancel()
        sleepJob = null
        pauseWhenSongEnd = false
        triggerTime.longValue = -1L
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (pauseWhenSongEnd && reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            player.pause()
            clear()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (pauseWhenSongEnd && playbackState == Player.STATE_ENDED) {
            clear()
        }
    }
}
