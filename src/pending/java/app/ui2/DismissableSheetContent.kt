/*
 * Supplies composable content for a sheet as a function the composer calls with a scope, itself
 * and a flags value. The variant set at construction picks the branch: 0 to 3 show the sheet body
 * for the song in itemState, any other value shows an icon button. Each branch keeps its callback
 * in the composer's remembered slot.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.db.entities.SongItem
import app.ui.ActionIconButton
import app.ui.DialogState
import app.ui.actions.SheetAction
import app.ui.sheets.sheetContent

class DismissableSheetContent(
    val viewModel: NavHostController,
    val sheet: DialogState,
    val itemState: MutableState<SongItem?>,
    val variant: Int
) : Function3<Any, Composer, Int, Unit> {

    // Trailing content of a song list item
    constructor(
        sheet: DialogState,
        itemState: MutableState<SongItem?>,
        viewModel: NavHostController
    ) : this(viewModel, sheet, itemState, 4)

    override fun invoke(
        scope: Any,
        composer: Composer,
        value: Int
    ) {
        when (variant) {
            // Sheet body shown for the selected song
            0, 1, 2, 3 -> {
                // This argument is false only when bit 16 of value is set and bit 1 is clear:
                // value 16 gives 16 and 0x11 = 16, so false, while 17 gives 17, so true.
                if (composer.shouldExecute((value and 0x11) != 16, value and 1)) {
                    // itemState must hold a song whenever this branch runs, since a null value
                    // throws here.
                    val songItem = itemState.value!!
                    val sheetChanged = composer.changed(sheet)
                    var onDismiss = composer.rememberedValue()
                    // The remembered dismiss reference is reused until a different sheet is
                    // passed, so its identity stays stable across recompositions.
                    if (sheetChanged || onDismiss == Composer.Empty) {
                        onDismiss = sheet::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    sheetContent(songItem, null, viewModel, null, null, onDismiss as () -> Unit, false, composer, 0, 90)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((value and 0x11) != 16, value and 1)) {
                    val sheetChanged = composer.changed(sheet)
                    val stateChanged = sheetChanged or composer.changed(itemState)
                    val anyChanged = stateChanged or composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    // A change to any of the three captured objects builds a new SheetAction, so
                    // the button never keeps a callback bound to old inputs.
                    if (anyChanged || onClick == Composer.Empty) {
                        onClick = SheetAction(7, sheet, viewModel, itemState)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionIconButton(onClick as () -> Unit, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
