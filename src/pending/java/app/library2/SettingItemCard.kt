/*
 * Renders one settings entry as a row through ChipComponents.ItemRow. From the holder's
 * ItemWithValue entity it works out whether the row is the current item and whether it is
 * selected. It remembers a primary and a secondary click action built from the constructor fields,
 * and passes SettingItemContent as the row's inner content. Each action is rebuilt only when the
 * inputs checked for it change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library2
import androidx.compose.runtime.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.ItemPrimaryAction
import app.cast.PlayerController
import app.db.entities.ItemWithValue
import app.handlers.ItemSecondaryAction
import app.paging.MediaMetadata
import app.reorder.ReorderableEntry
import app.settings.SettingsItem
import app.ui.ChipComponents
import app.ui.SheetController

class SettingItemCard(
    val itemsHolder: ReorderableEntry,
    val listState: e2.a_2,
    val items: SnapshotStateList<Any>,
    val selectedItemState: State<MediaMetadata?>,
    val playerController: PlayerController,
    val draggingState: MutableState<Boolean>,
    val offsetState: MutableState<Any?>,
    val itemIndex: Int,
    val valueState: State<Boolean>,
    val selectionMode: MutableState<Boolean>,
    val sheetController: SheetController,
    val navController: k8.y_2,
    val settingsItem: SettingsItem,
    val isEnabled: Boolean,
    val reorderableScope: fk.r_2,
    val expandedState: MutableState<Boolean>,
    val highlightState: MutableState<Any?>
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        var selected = true
        // Only a mask with bit 1 set and bit 0 clear, such as changed 2, lets the composer skip;
        // changed 0 or 1 runs the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val holder = itemsHolder
            val entity = (holder.item as ItemWithValue).entity
            val name = entity.value.name
            val selectedState = selectedItemState
            val current = selectedState.value
            // isCurrent compares the entity's name with the selected metadata's value; with no
            // selected metadata the comparison is against null.
            val isCurrent = name == current?.value
            val valueFlag = valueState.value
            val holderSelected = holder.isSelected()
            val selection = selectionMode
            // selected stays true only when the holder is selected and selection mode is on; for
            // example, a selected holder outside selection mode gives false.
            if (!holderSelected || !SettingListStates.isSelectionMode(selection)) {
                selected = false
            }
            val rowModifier = b0.e2_2.d(p1.o_2.b, 1.0f)
            val feedback = listState
            val feedbackChanged = composer.changedInstance(feedback)
            val list = items
            // Non-short-circuit or makes each changed call run on every pass in a fixed order; the
            // primary action is rebuilt only when feedback, list or holder changed.
            val primaryChanged = feedbackChanged or composer.changed(list) or composer.changed(holder)
            var onPrimary = composer.rememberedValue()
            val empty = Composer.Empty
            if (primaryChanged || onPrimary === empty) {
                onPrimary = ItemPrimaryAction(feedback, list, holder, selection, 4)
                composer.updateRememberedValue(onPrimary)
            }
            val primaryAction = onPrimary as () -> Unit
            val holderChanged = composer.changed(holder)
            val stateChanged = composer.changed(selectedState) or holderChanged
            val player = playerController
            val playerChanged = stateChanged or composer.changedInstance(player)
            val dragging = draggingState
            val draggingChanged = playerChanged or composer.changed(dragging)
            val offset = offsetState
            // The secondary checks chain holder, selected state, player, dragging, offset and
            // itemIndex. Any change, or an empty slot on first composition, builds a new
            // ItemSecondaryAction.
            val secondaryChanged = draggingChanged or composer.changed(offset) or composer.changed(itemIndex)
            var onSecondary = composer.rememberedValue()
            if (secondaryChanged || onSecondary === empty) {
                val index = itemIndex
                val selectionState = selectionMode
                val currentState = selectedItemState
                val action = ItemSecondaryAction(holder, player, index, selectionState, currentState, dragging, offset)
                composer.updateRememberedValue(action)
                onSecondary = action
            }
            // Both remembered actions are attached to the full-width row modifier here.
            val clickModifier = v.n_2.o(rowModifier, false, primaryAction, onSecondary as () -> Unit, 239)
            val highlight = highlightState
            val sheet = sheetController
            val navigation = navController
            val settings = settingsItem
            val enabled = isEnabled
            val scope = reorderableScope
            val expanded = expandedState
            val selectionState = selectionMode
            ChipComponents.ItemRow(entity, clickModifier, null, false, true, false, null, selected, isCurrent,
                valueFlag, false,
                j1.h_2.d(-1687423952,
                    SettingItemContent(sheet, holder, dragging, navigation, settings, enabled, scope, expanded,
                        selectionState, highlight, 1),
                    composer),
                composer, 24576, 48, 1132)
        } else {
            // Skipping keeps the previously emitted row unchanged.
            composer.skipToGroupEnd()
        }
    }
}
