/*
 * A click handler that compares the given song's id with the id of the current media. Depending on
 * what isPlayingCurrent returns for that match and the player's playing flag, it either toggles
 * play/pause or starts a radio queue seeded from the song.
 */
package app.ui2

import androidx.compose.runtime.State
import app.cast.PlayerViewModel
import app.core.SongMapper
import app.db.entities.SongItem
import app.paging.MediaMetadata
import app.playback.ui.isPlayingCurrent
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

class RadioStartAction(
    val song: SongItem,
    val playerViewModel: PlayerViewModel,
    val currentSong: State<MediaMetadata?>,
) : () -> Unit {
    override fun invoke() {
        val isCurrent = song.song.id == currentSong.value?.id
        if (isPlayingCurrent(isCurrent, playerViewModel.isPlaying.value)) {
            playerViewModel.togglePlayPause()
        } else {
            playerViewModel.playQueue(
                EllavanRadioQueue.song(SongMapper.toMediaMetadata(song), playerViewModel.service),
            )
        }
    }
}
