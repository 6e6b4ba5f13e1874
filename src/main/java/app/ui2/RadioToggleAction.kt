/*
 * A click handler like RadioStartAction, except that it reads the song from playerState when
 * invoked. It then either toggles play/pause or starts a radio queue built from that song.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.PlayerViewModel
import app.core.SongMapper
import app.db.entities.SongItem
import app.paging.MediaMetadata
import app.playback.ui.isPlayingCurrent
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

class RadioToggleAction(
    val playerViewModel: PlayerViewModel,
    val playerState: MutableState<SongItem?>,
    val currentSong: State<MediaMetadata?>,
) : () -> Unit {
    override fun invoke() {
        // playerState must hold a song when this runs: the !! throws on null, both here and when
        // the queue is built.
        val isCurrent = playerState.value!!.song.id == currentSong.value?.id
        if (isPlayingCurrent(isCurrent, playerViewModel.isPlaying.value)) {
            playerViewModel.togglePlayPause()
        } else {
            playerViewModel.playQueue(
                EllavanRadioQueue.song(SongMapper.toMediaMetadata(playerState.value!!), playerViewModel.service),
            )
        }
    }
}
