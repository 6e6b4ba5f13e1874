/*
 * Reads both states afresh on each click, so the choice follows the latest metadata and list.
 */
package app.ui2

import androidx.compose.runtime.State
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import entities.Song
import entities.SongEntity
import app.paging.MediaMetadata
import app.cast.PlayerViewModel
import utils.bothTrue

// Stops the current song while it plays, otherwise starts a radio queue from the song at index.
class PlayRadioAction2(
    private val song: SongEntity,
    private val playerViewModel: PlayerViewModel,
    private val index: Int,
    private val mediaMetadata: State<MediaMetadata?>,
    private val songs: State<List<Song>>,
) : () -> Unit {
    override fun invoke() {
        val isCurrent = song.id == mediaMetadata.value?.id
        // A current song that is paused takes the else branch and starts a new radio queue.
        if (bothTrue(isCurrent, playerViewModel.isPlaying.value)) {
            playerViewModel.stop()
        } else {
            // The queue is seeded from songs.value[index] rather than song, so index must be
            // within the list at click time.
            playerViewModel.play(
                EllavanRadioQueue.song(
                    p9.a_2.Q(songs.value[index]),
                    playerViewModel.player,
                )
            )
        }
    }
}
