/*
 * Supplies composable bodies for an album menu, chosen by classId. classId 0 and any value other
 * than 1 show the album menu through MenuDialogs, with a dismiss callback bound to dialogState.
 * classId 1 shows a MenuIconButton whose click action is an AlbumMenuAction built from the same
 * album, handler and dialog state. Each body caches its callback with rememberedValue, so the
 * callback is rebuilt only when its inputs change. Each body is skipped entirely when the caller's
 * flags allow it. invoke never reads its first argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import app.actions.MenuDialogs
import app.db.entities.Album

class ShowSheetContent : (Any?, Any?, Any?) -> Any? {
    val classId: Int
    val item: Album
    val onAction: k8.y_2
    val dialogState: DialogState

    constructor(classId: Int, item: Album, onAction: k8.y_2, dialogState: DialogState) {
        this.classId = classId
        this.item = item
        this.onAction = onAction
        this.dialogState = dialogState
    }

    /**
     * Shortcut for the icon-button form: classId is always 1 here.
     */
    constructor(dialogState: DialogState, item: Album, onAction: k8.y_2) {
        this.classId = 1
        this.dialogState = dialogState
        this.item = item
        this.onAction = onAction
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.u_2
                val changed = p3 as Int
                // Only bits 0 and 4 of the caller's flags are compared. changed = 16 makes
                // shouldExecute get false and skip the body, while 17 runs it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val state = dialogState
                    val invalid = composer.changed(state)
                    // Remembered dismiss callback, recreated only when the state changes
                    var dismiss = composer.rememberedValue()
                    if (invalid || dismiss === androidx.compose.runtime.p_2.a) {
                        val reference = state::dismiss
                        composer.updateRememberedValue(reference)
                        dismiss = reference
                    }
                    // item and onAction are read fresh on every run. Only the dismiss reference is
                    // cached, and its cache is keyed on dialogState alone.
                    MenuDialogs.showAlbumMenu(this.item, this.onAction, dismiss as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.u_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val state = dialogState
                    val item = this.item
                    val onAction = this.onAction
                    // Unlike the menu branches, the cached click action depends on all three
                    // inputs. A new album or handler therefore produces a new AlbumMenuAction.
                    val invalid = composer.changed(state) or composer.changed(item) or composer.changedInstance(onAction)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === androidx.compose.runtime.p_2.a) {
                        onClick = AlbumMenuAction(1, item, onAction, state)
                        composer.updateRememberedValue(onClick)
                    }
                    MenuIconButton(onClick as () -> Unit, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.u_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val state = dialogState
                    val invalid = composer.changed(state)
                    var dismiss = composer.rememberedValue()
                    if (invalid || dismiss === androidx.compose.runtime.p_2.a) {
                        val reference = state::dismiss
                        composer.updateRememberedValue(reference)
                        dismiss = reference
                    }
                    MenuDialogs.showAlbumMenu(this.item, this.onAction, dismiss as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
