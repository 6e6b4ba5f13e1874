/*
 * Renders the two text buttons of a confirmation dialog inside a row and picks their labels and
 * actions by variant: 0 uses the option texts, 1 uses the dialog cancel and confirm labels, and
 * any other value uses the dismiss and delete labels. Each branch first reads a remembered dismiss
 * callback and then a remembered confirm callback. The dismiss callback is built once and kept.
 * The confirm callback is rebuilt whenever the selection state, the coroutine scope or the manager
 * changes. The slots are read in the same order on every pass, so the dismiss slot always comes
 * before the confirm slot.
 */
package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.cast.DownloadController
import app.core4.ResetStateAction
import app.dialogs.DialogStateAction
import app.dialogs.DialogTexts
import app.material.TextButtons
import kotlinx.coroutines.CoroutineScope

/**
 * Dismiss and confirm buttons of a dialog; [variant] picks the dialog.
 */
class DownloadDialogButtons(
    val variant: Int,
    val selectionState: MutableState<Boolean>,
    val dialogState: MutableState<Boolean>,
    val manager: DownloadController,
    val coroutineScope: CoroutineScope
) : Function3<RowScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Any variant other than 0 or 1 falls to the last branch. For example, variant 5 shows the
        // dismiss and delete buttons and passes 2 to ConfirmAction, as variant 2 would.
        when (variant) {
            0 -> {
                // When shouldExecute returns false, the whole body is skipped through
                // skipToGroupEnd and the composer keeps what the previous pass emitted, including
                // both remembered callbacks.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // rememberedValue returns the Composer.Empty sentinel only while the slot has
                    // never been filled, so the dismiss action is created once. Later passes reuse
                    // it even if a different dialogState instance is passed in.
                    var dismiss = composer.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (dismiss === emptyMarker) {
                        dismiss = DismissAction(dialogState, 0)
                        composer.updateRememberedValue(dismiss)
                    }
                    TextButtons.textButton(
                        dismiss as () -> Unit, null, false, null, null, null,
                        OptionComposables.cancelButtonText, composer, 805306374, 510
                    )
                    // `or` is used instead of `||` so that every changed call runs on each pass.
                    // Each call records its argument in its slot, and short-circuiting would skip
                    // recording the later ones. changed compares selectionState by equality, while
                    // changedInstance compares the scope and the manager by identity.
                    val invalid = composer.changed(selectionState) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(manager)
                    var confirm = composer.rememberedValue()
                    // The confirm action is rebuilt when any captured input has changed, so it
                    // never holds an outdated selection state, scope or manager. On the first pass
                    // the sentinel check alone forces it to be built.
                    if (invalid || confirm === emptyMarker) {
                        confirm = ConfirmAction(0, dialogState, selectionState, manager, coroutineScope)
                        composer.updateRememberedValue(confirm)
                    }
                    TextButtons.textButton(
                        confirm as () -> Unit, null, false, null, null, null,
                        OptionComposables.confirmButtonText, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var dismiss = composer.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (dismiss === emptyMarker) {
                        // This branch has the same slot layout as branch 0 and differs only in the
                        // dismiss action type and the button labels.
                        dismiss = ResetStateAction(dialogState, 14)
                        composer.updateRememberedValue(dismiss)
                    }
                    TextButtons.textButton(
                        dismiss as () -> Unit, null, false, null, null, null,
                        DialogTexts.cancelLabel, composer, 805306374, 510
                    )
                    val invalid = composer.changed(selectionState) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(manager)
                    var confirm = composer.rememberedValue()
                    if (invalid || confirm === emptyMarker) {
                        confirm = ConfirmAction(1, dialogState, selectionState, manager, coroutineScope)
                        composer.updateRememberedValue(confirm)
                    }
                    TextButtons.textButton(
                        confirm as () -> Unit, null, false, null, null, null,
                        DialogTexts.confirmLabel, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var dismiss = composer.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (dismiss === emptyMarker) {
                        // This branch covers every variant except 0 and 1, so its dismiss action
                        // and labels are used for all of them.
                        dismiss = DialogStateAction(dialogState, 13)
                        composer.updateRememberedValue(dismiss)
                    }
                    TextButtons.textButton(
                        dismiss as () -> Unit, null, false, null, null, null,
                        DialogTexts.dismissLabel, composer, 805306374, 510
                    )
                    val invalid = composer.changed(selectionState) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(manager)
                    var confirm = composer.rememberedValue()
                    if (invalid || confirm === emptyMarker) {
                        // The value 2 is passed here whatever variant reached this branch, not the
                        // variant field itself.
                        confirm = ConfirmAction(2, dialogState, selectionState, manager, coroutineScope)
                        composer.updateRememberedValue(confirm)
                    }
                    TextButtons.textButton(
                        confirm as () -> Unit, null, false, null, null, null,
                        DialogTexts.deleteLabel, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
