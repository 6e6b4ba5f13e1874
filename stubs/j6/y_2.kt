// androidx.media3.exoplayer.ExoPlayer (j6.y_2: H0() = getCurrentPosition(), M1() = getAudioSessionId())
package j6

import androidx.media3.exoplayer.ExoPlayer

typealias y_2 = ExoPlayer

fun ExoPlayer.H0(): Long = currentPosition

fun ExoPlayer.M1(): Int = audioSessionId

/** setRepeatMode(mode) */
fun ExoPlayer.m0(mode: Int) {
    repeatMode = mode
}
