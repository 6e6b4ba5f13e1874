/*
 * Click action for a song that either stops playback or starts a radio queue seeded by that song.
 * The choice comes from MediaUtils.isFirstOnly, applied to whether the song is the current item
 * and whether the player is playing. As a () -> Unit it can be passed directly as an onClick.
 */
package app.ui.media

import androidx.compose.runtime.State
import app.cast.PlayerViewModel
import app.mapping.SongMapper
import app.models.DownloadItem
import app.models.SongItem
import app.paging.MediaMetadata
import app.playback.ui.MediaUtils
import app.prefs.ArtistRef
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

/**
 * playingState supplies the current item's id, and artistId supplies the source label of the new
 * queue.
 */
class RadioToggleAction(
    val item: DownloadItem,
    val viewModel: PlayerViewModel,
    val artistId: ArtistRef,
    val playingState: State<MediaMetadata?>
) : () -> Unit {
    override fun invoke() {
        // Only SongItem is handled; any other download item fails this cast.
        val song = item as SongItem
        if (MediaUtils.isFirstOnly(
                song.id == playingState.value?.id,
                viewModel.playing.value
            )
        ) {
            viewModel.stopPlayback()
        } else {
            // The queue gets the song converted to media metadata, the view model's service and a
            // label of "artist:" followed by artistId.id, for example "artist:42" for id 42.
            viewModel.play(
                EllavanRadioQueue.song(
                    SongMapper.toMediaMetadata(song),
                    viewModel.service,
                    "artist:${artistId.id}"
                )
            )
        }
    }
}
