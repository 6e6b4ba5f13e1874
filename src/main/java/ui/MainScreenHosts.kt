package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import app.core4.LocalDialogState
import app.core4.LocalMenuState
import app.ui.DialogState
import com.talvito.ellavan.R

/** The state of the menu sheet host and of the dialog host ([app.ui.DialogState]: visible + content). */
typealias OverlayState = DialogState
typealias NoticeState = DialogState

/** The floating button on the home tab: opens the music recognizer (MainScreenContent passes its click). */
object HomeButton {
    @JvmStatic
    fun show(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) {
            FloatingActionButton(onClick = onClick, modifier = modifier) {
                Icon(painterResource(R.drawable.mic), contentDescription = stringResource(R.string.recognize_music))
            }
        }
}

/** The host of the menu bottom sheet (LocalMenuState): shows the state's content while it is visible. */
object OverlayHost {
    @JvmField
    val local: ProvidableCompositionLocal<DialogState> = LocalMenuState

    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(modifier: Modifier, state: DialogState, background: Long, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) {
            if (state.visible.value as Boolean) {
                ModalBottomSheet(onDismissRequest = { state.setVisible(false) }, modifier = modifier) {
                    val content = state.content.value
                    // A sheet's scoped content (the lyrics sheet, app.player2.SheetContent) gets the sheet's column.
                    if (content is j1.g_2 && content.takesScope()) content.invoke(this, currentComposer, 0)
                    else (content as (Composer, Int) -> Unit)(currentComposer, 0)
                }
            }
        }
}

/** The host of the app's dialogs (LocalDialogState): shows the state's content in a dialog while it is visible. */
object NoticeHost {
    @JvmField
    val local: ProvidableCompositionLocal<DialogState> = LocalDialogState

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(modifier: Modifier, state: DialogState, background: Long, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) {
            if (state.visible.value as Boolean) {
                Dialog(onDismissRequest = { state.setVisible(false) }) {
                    Box(modifier) { (state.content.value as (Composer, Int) -> Unit)(currentComposer, 0) }
                }
            }
        }
}

/** The sheet MainScreenContent shows while its pending flag is set: the activity's pending text. */
object PendingSheet {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    fun show(navController: NavHostController, onDismiss: () -> Unit, text: String?, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) {
            ModalBottomSheet(onDismissRequest = onDismiss) {
                Column(Modifier.fillMaxWidth().padding(24.dp)) { Text(text.orEmpty()) }
            }
        }
}
