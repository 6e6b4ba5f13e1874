/*
 * Builds the liked, downloaded, cached and top automatic playlists through
 * PlayerController.buildAutoPlaylist and bundles them into one AutoPlaylistsState. The top
 * argument pairs the top songs with a count that is appended to the top playlist's title, so
 * (songs, 50) gives the my_top string followed by " 50".
 */
package app.prefs

import app.ui2.Song
import com.talvito.ellavan.R

class PlaylistCombiner(private val controller: PlayerController) {
    suspend operator fun invoke(liked: List<Song>, downloaded: List<Song>, cached: List<Song>, top: Pair<*, *>): AutoPlaylistsState {
        @Suppress("UNCHECKED_CAST")
        val topSongs = top.first as List<Song>
        // Accepts any numeric type; a non-number second element throws ClassCastException.
        val topCount = (top.second as Number).toInt()
        val context = controller.context
        val likedPlaylist = PlayerController.buildAutoPlaylist(controller, liked, "LP_LIKED", context.getString(R.string.liked))
        val downloadedPlaylist = PlayerController.buildAutoPlaylist(controller, downloaded, "LP_DOWNLOADED", context.getString(R.string.offline))
        val cachedPlaylist = PlayerController.buildAutoPlaylist(controller, cached, "LP_CACHED", context.getString(R.string.cached_playlist))
        val topPlaylist = PlayerController.buildAutoPlaylist(controller, topSongs, "LP_TOP", context.getString(R.string.my_top) + " " + topCount)
        return AutoPlaylistsState(likedPlaylist, downloadedPlaylist, cachedPlaylist, topPlaylist)
    }
}
