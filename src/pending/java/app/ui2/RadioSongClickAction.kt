/*
 * A click action for a song. It either toggles the player or replaces the queue with a radio queue
 * seeded from the song. It reads the current metadata and the player's playing flag at click time,
 * not when the action was built.
 */
package app.ui2

import androidx.compose.runtime.j3
import app.cast.PlayerViewModel
import app.functions.Action
import app.lang.UnitValue
import app.mapping.SongMapper
import app.models.SongItem
import app.paging.MediaMetadata
import app.util.Booleans
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

/** Toggles playback of the current song, or starts a radio queue for another song. */
class RadioSongClickAction(
    @JvmField val song: SongItem,
    @JvmField val playerViewModel: PlayerViewModel,
    @JvmField val mediaMetadataState: j3
) : Action {

    /**
     * The song counts as current when its id equals the metadata id. A null metadata makes it
     * non-current unless the song id is null too. When Booleans.both returns true the player
     * toggles; otherwise a radio queue is built from the song's mapped metadata in the view
     * model's scope.
     */
    override fun invoke(): Any? {
        val song = this.song
        val songId: String? = song.id
        val metadata = mediaMetadataState.getValue() as MediaMetadata?
        val isCurrent = songId == metadata?.id
        val playerViewModel = this.playerViewModel
        // The playing flag is cast to a non-null Boolean, so a null value would throw here.
        if (Booleans.both(isCurrent, playerViewModel.isPlaying.getValue() as Boolean)) {
            playerViewModel.togglePlayPause()
        } else {
            playerViewModel.playQueue(
                EllavanRadioQueue.song(SongMapper.toMediaMetadata(song), playerViewModel.scope)
            )
        }
        return UnitValue.INSTANCE
    }
}
