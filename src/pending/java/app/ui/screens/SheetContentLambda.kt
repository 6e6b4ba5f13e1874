/*
 * Provides composable content chosen by kind: either a song menu built from the sheet state's song
 * item, or a more-options button whose click handler is a SongItemAction.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.ui.DialogState
import app.ui.MoreOptionsButton
import app.actions.SongMenu
import xe.AlbumItem3

class SheetContentLambda(
    val kind: Int,
    val navController: NavController,
    val dialogViewModel: DialogState,
    val sheetState: AlbumItem3
) {
    /**
     * This constructor always uses kind 2, the list-item trailing button.
     */
    constructor(dialogViewModel: DialogState, sheetState: AlbumItem3, navController: NavController) :
        this(2, navController, dialogViewModel, sheetState)

    // Kinds 0 and 1 are the content of a shown sheet; kind 2 is the trailing content of an episode list item.
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0, 1 -> {
                val song = sheetState.toSongItem()
                val dialogViewModel = dialogViewModel
                // remember keeps one dismiss reference for as long as dialogViewModel is
                // unchanged, so SongMenu receives a stable callback.
                val onDismiss = remember(dialogViewModel) { dialogViewModel::dismiss }
                SongMenu(song, navController, onDismiss)
            }
            else -> {
                val dialogViewModel = dialogViewModel
                val sheetState = sheetState
                val navController = navController
                // A SongItemAction of kind 1 is built once for each combination of these three
                // values and reused across recompositions.
                val onClick = remember(dialogViewModel, sheetState, navController) {
                    SongItemAction(1, navController, dialogViewModel, sheetState)
                }
                MoreOptionsButton(onClick)
            }
        }
    }
}
