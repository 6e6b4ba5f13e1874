/*
 * Starts a local album radio on the player when invoked. Id 0 plays a copy of the album whose song
 * list passes through CollectionUtils.reordered, while any other id plays the album as given. Both
 * branches require a non-null playlist id first.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.State
import com.talvito.ellavan.playback.queues.LocalAlbumRadio
import app.cast.PlayerViewModel
import app.common.CollectionUtils
import app.db.entities.AlbumInfo

class LocalRadioStarter(
    private val playerViewModel: PlayerViewModel,
    private val localPlaylistTracks: AlbumInfo,
    private val context: Context,
    private val playlistIdState: State<String?>,
    private val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                // A playlist id has to be set before the radio starts
                playlistIdState.value!!
                // If the id is null, the non-null assertion throws NullPointerException and no
                // queue is started.
                val album = AlbumInfo(
                    localPlaylistTracks.album,
                    localPlaylistTracks.artists,
                    CollectionUtils.reordered(localPlaylistTracks.songs),
                )
                playerViewModel.playQueue(LocalAlbumRadio(album, context = context))
            }
            else -> {
                // A playlist id has to be set before the radio starts
                playlistIdState.value!!
                playerViewModel.playQueue(LocalAlbumRadio(localPlaylistTracks, context = context))
            }
        }
    }
}
