/*
 * Composable dialog content that, depending on kind, wires an edit menu to a file picker, a load
 * action and a dismiss callback. On each run it first checks whether it may skip. If it may not,
 * it fetches or rebuilds two remembered callbacks from the composer's slot table. It then builds a
 * fresh LoadAction from the shared album details, error state, database, scope and loading flag,
 * and passes all three callbacks to MenuDialogs.showEditMenu. Both kinds follow the same path and
 * differ only in the integer arguments passed to the picker, the LoadAction and the dismiss
 * reference.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.MenuDialogs
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.settings.FilePickerLauncher
import app.ui.DialogState
import app.widgets.InvokeSuspend
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import launcher.LauncherHolder
import b0.a

class DialogContent(
    val launcher: LauncherHolder,
    val dialogState: DialogState,
    val state: AlbumDetails,
    val errorState: MutableState<String?>,
    val database: AppDatabase,
    val scope: CoroutineScope,
    val loadingFlag: Ref.BooleanRef,
    val kind: Int,
) : Function3<b0.b0_2, Composer, Int, Unit> {
    override fun invoke(dialogScope: b0.b0_2, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // The body runs when the masked change bits differ from 16 or when the composer is
                // not skipping; otherwise skipToGroupEnd keeps what the previous composition
                // emitted.
                if (composer.shouldExecute((i and 17) != 16, i and 1)) {
                    // picker handler is remembered and rebuilt only when the launcher changes
                    val launcherChanged = composer.changedInstance(launcher)
                    // Remembered slots are read in call order, so the picker slot must stay before
                    // the dismiss slot in every composition, or each read would return the other's
                    // value.
                    var picker = composer.rememberedValue()
                    if (launcherChanged || picker == Composer.Empty) {
                        picker = FilePickerLauncher(launcher, 5)
                        composer.updateRememberedValue(picker)
                    }
                    val onPick = picker as Function0<Unit>
                    // This is not remembered: a new LoadAction is built on every execution, so it
                    // always sees the current constructor values.
                    val onLoad = LoadAction(state, errorState, database, scope, loadingFlag, 0)
                    // reference to dialogState.dismiss(), remembered per dialog state
                    val dialogChanged = composer.changed(dialogState)
                    var dismiss = composer.rememberedValue()
                    if (dialogChanged || dismiss == Composer.Empty) {
                        val dismissRef = InvokeSuspend(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 10)
                        composer.updateRememberedValue(dismissRef)
                        dismiss = dismissRef
                    }
                    MenuDialogs.showEditMenu(onPick, onLoad, dismiss as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This follows the same sequence as kind 0; only the picker, LoadAction and
                // dismiss arguments differ.
                if (composer.shouldExecute((i and 17) != 16, i and 1)) {
                    val launcherChanged = composer.changedInstance(launcher)
                    var picker = composer.rememberedValue()
                    if (launcherChanged || picker == Composer.Empty) {
                        picker = FilePickerLauncher(launcher, 6)
                        composer.updateRememberedValue(picker)
                    }
                    val onPick = picker as Function0<Unit>
                    val onLoad = LoadAction(state, errorState, database, scope, loadingFlag, 1)
                    val dialogChanged = composer.changed(dialogState)
                    var dismiss = composer.rememberedValue()
                    if (dialogChanged || dismiss == Composer.Empty) {
                        val dismissRef = InvokeSuspend(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 9)
                        composer.updateRememberedValue(dismissRef)
                        dismiss = dismissRef
                    }
                    MenuDialogs.showEditMenu(onPick, onLoad, dismiss as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
