package app.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.db.entities.AlbumDetails
import app.ui.MediaGridItem

/** The grid item of the "my top" playlist of [PlaylistListContent] (written from its call): as [TopPlaylistListItem]. */
@Composable
fun LazyGridItemScope.TopPlaylistGridItem(navController: NavController, topState: State<*>, playlist: AlbumDetails) {
    MediaGridItem(autoPlaylistInfo(playlist), Modifier.animateItem(), onClick = { navController.navigate("top_playlist/" + topState.value) })
}
