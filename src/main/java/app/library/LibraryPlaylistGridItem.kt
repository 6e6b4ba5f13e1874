package app.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.db.entities.AlbumDetails
import app.ui.DialogState
import app.ui.MenuSheetsKt
import kotlinx.coroutines.CoroutineScope

/**
 * The grid item of a library playlist of [PlaylistListContent] (written from its call): the code's playlist grid
 * item as PlaylistItemRenderer's grid kind draws it.
 */
@Composable
fun LazyGridItemScope.LibraryPlaylistGridItem(playlist: AlbumDetails, navController: NavController, menuState: DialogState, scope: CoroutineScope) {
    MenuSheetsKt.showPlaylistMenu(navController, menuState, scope, playlist, Modifier.animateItem(), currentComposer, 0)
}
