package app.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.db.entities.AlbumDetails
import app.ui.MediaGridItem

/**
 * The grid item of an auto playlist of [PlaylistListContent], missing from the code and written from its call: as
 * [PlaylistListItem], through [PlaylistNavigationAction]'s grid kinds (liked 1, cached 3, downloaded 5).
 */
@Composable
fun LazyGridItemScope.PlaylistGridItem(playlist: AlbumDetails, navController: NavController) {
    MediaGridItem(
        autoPlaylistInfo(playlist), Modifier.animateItem(),
        onClick = { PlaylistNavigationAction(navController as NavHostController, autoPlaylistAction(playlist) + 1).invoke() },
    )
}
