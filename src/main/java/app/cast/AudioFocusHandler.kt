/*
 * Pauses, ducks or resumes the music service's player as audio focus changes, and keeps the
 * service's focus flags in step. A transient loss records in wasPlayingBeforeFocusLoss whether the
 * player was playing, and a later gain resumes only in that case. A permanent loss clears that
 * flag, so playback stays paused when focus comes back. Ducking scales the player's volume from
 * the service's volume value, and both gain branches write that value back.
 */
package app.cast

import android.media.AudioManager
import com.talvito.ellavan.playback.MusicService

class AudioFocusHandler(private val service: MusicService) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        val volume = service.volume
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Permanent loss of focus - pause playback and release
                service.hasAudioFocus = false
                service.wasPlayingBeforeFocusLoss = false
                if (service.player.isPlaying) {
                    service.player.pause()
                }
                if (service.hasAudioFocus) {
                    val request = service.audioFocusRequest
                    if (request != null) {
                        service.audioManager.abandonAudioFocusRequest(request)
                        service.hasAudioFocus = false
                    }
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Temporary loss - pause playback
                service.hasAudioFocus = false
                service.wasPlayingBeforeFocusLoss = service.player.isPlaying
                if (service.player.isPlaying) {
                    service.player.pause()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Can duck volume - lower volume but keep playing
                service.hasAudioFocus = false
                service.wasPlayingBeforeFocusLoss = service.player.isPlaying
                if (service.player.isPlaying) {
                    // Ducks to a fifth of the service volume, so 0.8 gives 0.16. The service value
                    // itself is left as it is, so the gain branches can restore it.
                    service.player.volume = volume.value * 0.2f
                }
            }
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                // Regained focus - resume playback if it was playing before
                service.hasAudioFocus = true
                if (service.wasPlayingBeforeFocusLoss) {
                    service.player.play()
                    service.wasPlayingBeforeFocusLoss = false
                }
                // Restore volume if ducked
                service.player.volume = volume.value
            }
            // Unlike the branch above, this gain never resumes playback; it only marks focus as
            // held and undoes any ducking.
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                service.hasAudioFocus = true
                service.player.volume = volume.value
            }
        }
    }
}
