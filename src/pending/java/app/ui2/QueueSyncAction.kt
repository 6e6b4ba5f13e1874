/*
 * Acts as a no-argument callback that either resets the player's queue or replaces it with a radio
 * queue seeded from the held song, chosen by MediaUtils.isFirstOnly.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.models.SongMapper
import app.paging.MediaMetadata
import app.playback.ui.MediaUtils
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import kotlin.jvm.functions.Function0

class QueueSyncAction(
    val viewModel: PlayerViewModel,
    val songState: MutableState<SongItem?>,
    val playbackState: State<MediaMetadata?>,
) : Function0<Unit> {
    override fun invoke() {
        // songState must hold a song when invoked, and the first argument is false when no
        // metadata is playing.
        if (MediaUtils.isFirstOnly(songState.value!!.song.id == playbackState.value?.mediaId, viewModel.firstOnlyState.value)) {
            viewModel.resetQueue()
        } else {
            viewModel.setQueue(
                EllavanRadioQueue.song(
                    song = SongMapper.toMediaItem(songState.value!!),
                    source = viewModel.queueSource,
                ),
            )
        }
    }
}
