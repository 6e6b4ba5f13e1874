package app.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.db.entities.AlbumDetails
import app.ui.MediaInfo
import app.ui.MediaListItem

/**
 * The list row of an auto playlist (liked, downloaded, cached) of [PlaylistListContent], missing from the code and
 * written from its call: its name, no menu; a tap opens the playlist through the code's [PlaylistNavigationAction]
 * (liked 0, cached 2, downloaded 4; the grid rows take the odd kinds). The auto playlists' ids are the code's own
 * (`LP_LIKED`, `LP_DOWNLOADED`, `LP_CACHED`, as PlaylistCombiner names them).
 */
@Composable
fun LazyItemScope.PlaylistListItem(playlist: AlbumDetails, navController: NavController) {
    MediaListItem(
        autoPlaylistInfo(playlist), Modifier.animateItem(),
        onClick = { PlaylistNavigationAction(navController as NavHostController, autoPlaylistAction(playlist)).invoke() },
    )
}

/** The route kind of [PlaylistNavigationAction] for an auto playlist's list row; its grid row's is the next one. */
internal fun autoPlaylistAction(playlist: AlbumDetails): Int = when (playlist.playlist.id) {
    "LP_LIKED" -> 0
    "LP_CACHED" -> 2
    else -> 4
}

/** What an auto playlist's row shows: its name and the playlist icon (the host counts no songs for it). */
internal fun autoPlaylistInfo(playlist: AlbumDetails) =
    MediaInfo(MediaInfo.Kind.PLAYLIST, playlist.playlist.id, playlist.playlist.name, null, playlist.playlist.thumbnailUrl, null, emptyList(), null)
