/*
 * Shows the album menu for one album, passing a dismiss callback bound to the dialog state. The
 * body runs only when the composer's change flags allow it. The dismiss function reference is kept
 * in the composer's remembered slot and is rebuilt only when the dialog state changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.actions.MediaMenus
import app.models.AlbumItem
import app.ui.DialogState
import k8.y_2
import kotlin.reflect.KFunction0

class DismissibleAlbumContent(
    @JvmField val album: AlbumItem,
    @JvmField val navController: y_2,
    @JvmField val onDismiss: DialogState,
    @JvmField val kind: Int
) : Function3<Any?, u_2, Number, Unit> {

    // Every kind shows the same album menu.
    override fun invoke(scope: Any?, composer: u_2, changed: Number) {
        val flags = changed.toInt()
        // Masks bits 0 and 4 of the change flags. For example, flags 16 give (16 and 0x11) = 16,
        // so the first argument is false and the second is 0.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val dialogState = onDismiss
            val dialogChanged = composer.changed(dialogState)
            var dismiss = composer.rememberedValue()
            // The reference is rebuilt when the dialog state changed or the slot holds p_2.a. This
            // keeps the menu from calling dismiss on an older DialogState.
            if (dialogChanged || dismiss === p_2.a) {
                dismiss = dialogState::dismiss
                composer.updateRememberedValue(dismiss)
            }
            MediaMenus.showAlbumMenu(album, navController, dismiss as KFunction0<Unit>, composer, 0)
        } else {
            // When the body is skipped, the composer moves past this group so the group structure
            // stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
