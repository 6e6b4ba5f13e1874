/*
 * Toggles play/pause on the player view model when MediaUtils.isFirstOnly accepts the song.
 * Otherwise it plays a radio queue built from the song and the view model's service.
 */
package app.ui2

import androidx.compose.runtime.State as j3
import app.cast.PlayerViewModel
import app.models.SongItem
import app.paging.MediaMetadata
import app.playback.ui.MediaUtils
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

class PlayToggleAction(
  val song: SongItem,
  val playerViewModel: PlayerViewModel,
  val mediaMetadataState: j3<*>,
) : Function0<Unit> {
  override fun invoke()
  {
        val songId = song.id;
        val mediaMetadata = mediaMetadataState.value as MediaMetadata?;
        // With null metadata, isActive is true only if song.id is itself null.
        val isActive = songId == mediaMetadata?.id;
        val vm = playerViewModel;
        val isFirstMediaItem = MediaUtils.isFirstOnly(isActive, vm.isFirstMediaItem.value as Boolean);
        if (isFirstMediaItem) {
            vm.togglePlayPause();
        } else {
            vm.playQueue(EllavanRadioQueue.song(p9.a_2.R(song), vm.service));
        }
    }
}
