package app.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.db.entities.AlbumDetails
import app.ui.MediaListItem

/**
 * The list row of the "my top" playlist of [PlaylistListContent], missing from the code and written from its call:
 * a tap opens `top_playlist/{top}` with the top length [topState] holds at that moment, as the code's
 * OpenEpisodesAction kinds 2-5 build that route.
 */
@Composable
fun LazyItemScope.TopPlaylistListItem(navController: NavController, topState: State<*>, playlist: AlbumDetails) {
    MediaListItem(autoPlaylistInfo(playlist), Modifier.animateItem(), onClick = { navController.navigate("top_playlist/" + topState.value) })
}
