package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.paging.MediaMetadata
import app.player2.PlayerMenu
import com.talvito.ellavan.R

/*
 * The queue sheet's (app.player2.QueueSheetContent's) names the code does not hold, written from its calls: the
 * sheet state, the menu state, the prompt dialog and the queue's menu.
 */

/** The queue sheet's state: the player's sheet state type. */
typealias BottomSheetState = FastScrollState

/** The menu sheet's state (LocalMenuState). */
typealias MenuState = DialogState

/**
 * A dialog with [title] and [content], and three buttons: [onReset] (reset), [onCancel] (cancel) and [onConfirm]
 * (OK); [onDismiss] when dismissed outside.
 */
@Composable
fun ActionPromptDialog(
    title: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onReset: () -> Unit,
    onCancel: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    DefaultDialog(
        onDismiss = onDismiss,
        title = title,
        buttons = {
            TextButton(onClick = onReset) { Text(stringResource(R.string.reset)) }
            TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        },
        content = content,
    )
}

/** The queue sheet's menu: the player's menu for the playing song. */
@Composable
fun QueueMenu(navigator: NavHostController, playerSheetState: BottomSheetState, mediaMetadata: MediaMetadata?, dialogState: DialogState) {
    PlayerMenu(mediaMetadata ?: return, navigator, playerSheetState, PlayerPageState.defaultProvider.current)
}
