/*
 * On each invocation, chooses between toggling play and pause and starting a radio queue. The
 * choice comes from PlaybackToggle, given whether the requested song's id matches the current
 * metadata's id and whether playback is running.
 */
package app.ui2

import androidx.compose.runtime.State
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import entities.Song
import app.paging.MediaMetadata
import metadata.toMediaMetadata
import playback.PlaybackToggle
import app.cast.PlayerViewModel

/**
 * Toggles playback when [request] is the current song, otherwise starts a radio queue from it.
 */
class RadioToggleAction2(
    val request: Song,
    val viewModel: PlayerViewModel,
    val currentSong: State<MediaMetadata?>,
) : () -> Unit {

    override fun invoke() {
        val request = request
        val songId = request.song.id
        val current = currentSong.value
        // With no current song, current?.id is null, so a non-null id does not match.
        val isCurrent = songId == current?.id
        val viewModel = viewModel
        if (PlaybackToggle.shouldToggle(isCurrent, viewModel.isPlaying.value)) {
            viewModel.togglePlayPause()
        } else {
            // Builds the radio queue from this song's media metadata and the view model's service.
            viewModel.playQueue(EllavanRadioQueue.song(request.toMediaMetadata(), viewModel.service))
        }
    }
}
