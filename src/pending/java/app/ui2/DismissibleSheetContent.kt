/*
 * Builds either an album menu button or an album menu, depending on kind. The secondary
 * constructor sets kind to 5, which selects the menu-button branch. That branch creates a
 * DeferredAction from the dialog state, album and controller, and rebuilds it only when any of
 * them changes. Every other kind shows MenuDialogs' album menu with a remembered dismiss
 * reference, tied to the dialog state in the same way as the click handler. In both branches the
 * composer's change flags decide whether the body runs or the group is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.actions.MenuDialogs
import app.db.entities.Album
import app.library.DeferredAction
import app.ui.DialogState
import app.ui.MenuButtons
import k8.y_2
import kotlin.reflect.KFunction0

class DismissibleSheetContent(
    @JvmField val kind: Int,
    @JvmField val album: Album,
    @JvmField val navController: y_2,
    @JvmField val onDismiss: DialogState,
) : Function3<Any?, u_2, Number, Unit> {

    /**
     * Puts kind first. Instances built through this constructor always take the menu-button
     * branch.
     */
    constructor(onDismiss: DialogState, album: Album, navController: y_2) : this(5, album, navController, onDismiss)

    override fun invoke(scope: Any?, composer: u_2, changed: Number) {
        val flags = changed.toInt()
        if (kind == 5) {
            // Trailing menu button of an album list item
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                val dialogState = onDismiss
                val dialogChanged = composer.changed(dialogState)
                val currentAlbum = album
                // Uses or rather than ||, so every changed call still runs even after an earlier
                // one reports a change.
                val albumChanged = dialogChanged or composer.changed(currentAlbum)
                val controller = navController
                val anyChanged = albumChanged or composer.changedInstance(controller)
                var onMenuClick = composer.rememberedValue()
                // The click action is rebuilt if the dialog state, album or controller changed, or
                // if the slot holds p_2.a. Otherwise the earlier action is reused.
                if (anyChanged || onMenuClick === p_2.a) {
                    onMenuClick = DeferredAction(11, dialogState, currentAlbum, controller)
                    composer.updateRememberedValue(onMenuClick)
                }
                MenuButtons.moreButton(onMenuClick as () -> Unit, null, null, composer, 0, 6)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            // Any kind other than 5 reaches this branch and shows the album menu instead of a
            // button.
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                val dialogState = onDismiss
                val dialogChanged = composer.changed(dialogState)
                var dismiss = composer.rememberedValue()
                if (dialogChanged || dismiss === p_2.a) {
                    dismiss = dialogState::dismiss
                    composer.updateRememberedValue(dismiss)
                }
                MenuDialogs.showAlbumMenu(album, navController, dismiss as KFunction0<Unit>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
