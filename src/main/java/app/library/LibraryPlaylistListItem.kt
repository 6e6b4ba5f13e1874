package app.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.db.entities.AlbumDetails
import app.ui.DialogState
import app.ui.MenuSheetsKt
import kotlinx.coroutines.CoroutineScope

/**
 * The list row of a library playlist of [PlaylistListContent], missing from the code and written from its call: the
 * code's playlist row as PlaylistItemRenderer kind 2 draws it (a tap opens `local_playlist/{id}`, a long press the
 * playlist's menu in [menuState]).
 */
@Composable
fun LazyItemScope.LibraryPlaylistListItem(playlist: AlbumDetails, navController: NavController, menuState: DialogState, scope: CoroutineScope) {
    MenuSheetsKt.showPlaylistMenuContent(navController, menuState, scope, playlist, Modifier.animateItem(), currentComposer, 0)
}
