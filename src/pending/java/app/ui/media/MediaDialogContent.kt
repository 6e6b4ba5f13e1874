/*
 * Composes the content for a download item in one of three forms chosen by mode: a song detail
 * sheet that closes through dialogState, or a menu icon button whose click runs a remembered
 * DispatchAction.
 */
package app.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.models.DownloadItem
import app.models.SongItem
import app.ui.DialogState
import app.ui.components.MenuIconButton
import app.search.DispatchAction
import app.ui.menus.SongDetailSheet

// Modes 0 and 1 show the song sheet inside a dialog; mode 2 is the trailing menu button of a list item.
class MediaDialogContent private constructor(
    val mode: Int,
    val dialogState: DialogState,
    val item: DownloadItem,
    val player: k8.y_2
) {
    /**
     * Fixes mode to 2, so this form always renders the menu button.
     */
    constructor(dialogState: DialogState, item: DownloadItem, player: k8.y_2) :
        this(2, dialogState, item, player)

    /**
     * Takes the mode from the caller; only 0 and 1 give the detail sheet, and any other value
     * falls through to the menu button.
     */
    constructor(item: DownloadItem, player: k8.y_2, dialogState: DialogState, mode: Int) :
        this(mode, dialogState, item, player)

    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            // Modes 0 and 1 render the same sheet, and both cast item to SongItem, so a non-song
            // item fails here.
            0 -> SongDetailSheet(
                song = item as SongItem,
                player = player,
                onDismiss = dialogState::dismiss
            )
            1 -> SongDetailSheet(
                song = item as SongItem,
                player = player,
                onDismiss = dialogState::dismiss
            )
            else -> MenuIconButton(
                onClick = remember(dialogState, item, player) {
                    // The action is remembered per dialogState, item and player, so it is rebuilt
                    // only when one of them changes.
                    DispatchAction(8, dialogState, item, player)
                }
            )
        }
    }
}
