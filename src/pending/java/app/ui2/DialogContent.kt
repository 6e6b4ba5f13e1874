/*
 * Supplies composable content whose branch is fixed by mode at construction. Any mode other than 0
 * or 1, including the 2 set by the four-argument constructor, takes the menu button branch. Each
 * branch caches its callbacks in the composer's remembered slots and rebuilds one only when an
 * input it captures changes, so the menus receive the same callback instances across
 * recompositions.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.prefs.ChipFilter
import app.ui.DialogState
import components.ItemMenuButton
import menu.SongMenu
import youtube.SongItem

// Modes 0 and 1 show the song menu (content of DialogState.show); mode 2 is the menu button of a list item.
@Suppress("UNCHECKED_CAST")
class DialogContent(
    private val mode: Int,
    private val chipFilter: ChipFilter,
    private val navController: k8.y_2,
    private val dialogState: DialogState,
    private val song: SongItem,
) : (Any, Composer, Int) -> Unit {

    /**
     * Always sets mode 2, so instances built here never show the song menu.
     */
    constructor(
        dialogState: DialogState,
        song: SongItem,
        navController: k8.y_2,
        chipFilter: ChipFilter,
    ) : this(2, chipFilter, navController, dialogState, song)

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // When the changed flags report no input change, the group is skipped and the
                // previous output is kept.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val dialogChanged = composer.changed(dialogState)
                    // Remembered slots are read in call order, so the dismiss slot must come
                    // before the action slot on every pass; swapping them would hand each cast the
                    // other's value.
                    var dismiss = composer.rememberedValue()
                    if (dialogChanged || dismiss === Composer.Empty) {
                        dismiss = dialogState::dismiss
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    val filterChanged = composer.changedInstance(chipFilter)
                    var action = composer.rememberedValue()
                    if (filterChanged || action === Composer.Empty) {
                        // Only this argument differs between modes 0 and 1: mode 0 builds
                        // ChipFilterAction with 0, mode 1 with 1.
                        action = ChipFilterAction(chipFilter, 0)
                        composer.updateRememberedValue(action)
                    }
                    SongMenu(song, navController, onDismiss, action as () -> Unit, false, composer, 0, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val dialogChanged = composer.changed(dialogState)
                    var dismiss = composer.rememberedValue()
                    if (dialogChanged || dismiss === Composer.Empty) {
                        dismiss = dialogState::dismiss
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    val filterChanged = composer.changedInstance(chipFilter)
                    var action = composer.rememberedValue()
                    if (filterChanged || action === Composer.Empty) {
                        action = ChipFilterAction(chipFilter, 1)
                        composer.updateRememberedValue(action)
                    }
                    SongMenu(song, navController, onDismiss, action as () -> Unit, false, composer, 0, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // The menu action captures all four inputs, so a change in any of them
                    // replaces the remembered action; they are joined with or rather than ||, so
                    // every changed call runs on each pass and records its value.
                    val invalid = composer.changed(dialogState) or composer.changedInstance(song) or
                        composer.changedInstance(navController) or composer.changedInstance(chipFilter)
                    var openMenu = composer.rememberedValue()
                    if (invalid || openMenu === Composer.Empty) {
                        openMenu = ShowItemMenuAction(1, chipFilter, navController, dialogState, song)
                        composer.updateRememberedValue(openMenu)
                    }
                    ItemMenuButton(openMenu as () -> Unit, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
