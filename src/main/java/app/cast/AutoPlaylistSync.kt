/*
 * Adds the track that is currently playing to the playlist id stored in preferences. It returns
 * without action when nothing is playing or no playlist has that id, and shows a toast when the
 * stored id is still the default "auto".
 */
package app.cast

import app.artist.getDataStore2
import app.artist.readPreference
import app.settings.PreferenceKeys
import app.util.showToast
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoPlaylistSync(private val service: MusicService) {
    suspend fun run() {
        val mediaMetadata = service.nowPlaying.current.value ?: return

        val savePlaylistId = getDataStore2(service)
            .readPreference(PreferenceKeys.AndroidAutoPlaylist, "auto")
        if (savePlaylistId == "auto") {
            service.showToast(service.getString(R.string.android_auto_target_playlist_not_set), false)
            return
        }

        // The playlist lookup runs on the IO dispatcher; the insert itself goes through
        // database.query.
        val playlist = withContext(Dispatchers.IO) {
            service.database.getPlaylistById(savePlaylistId)
        } ?: return

        service.database.query { addSongToPlaylist(playlist, mediaMetadata) }
    }
}
