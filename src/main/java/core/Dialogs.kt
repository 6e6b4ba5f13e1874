/*
 * Opens a Compose dialog around content passed as an untyped `(Composer, Int) -> Unit`; the
 * changed argument goes unused.
 */
package core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog around a lowered composable content (MainScreenContent's release notes). */
object Dialogs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(onDismiss: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) {
            // Inside the dialog, the content gets the dialog's current composer, not the composer
            // passed to show.
            Dialog(onDismissRequest = onDismiss, properties = properties) {
                (content as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
}
