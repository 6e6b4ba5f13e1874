/*
 * Renders one reorderable settings row as a composable lambda. It reads the item state and the
 * itemActionsEnabled preference. It remembers a callback, a state from x0.g6_2.A, a reset flag and
 * an ItemStateEffect, and builds ReorderableItemContent once. The content goes either into the
 * x0.g6_2.o container or into a plain layout node, chosen from the preference and from the modes
 * read through SettingListStates.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library2
import e2.a
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.artist.SettingsDataStoreKt as PreferenceStates
import app.cast.PlayerController
import app.compose.ContentWrapper
import app.database.migration.AppDatabase
import app.db.entities.ItemWithValue
import app.effects.ItemStateEffect
import app.paging.MediaMetadata
import app.settings.PreferenceKeys
import app.settings.SettingsItem
import app.ui.SheetController
import kotlinx.coroutines.CoroutineScope
import e2.a

class ReorderableSettingItem(
    val viewModel: ItemWithValue,
    val reorderHandler: AppDatabase,
    val isDragging: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val modifier: androidx.compose.foundation.lazy.LazyItemScope,
    val listState: e2.a_2,
    val items: SnapshotStateList<Any>,
    val itemsState: State<MediaMetadata?>,
    val playerController: PlayerController,
    val reorderState: MutableState<Any?>,
    val progressState: State<Boolean>,
    val selectionMode: MutableState<Boolean>,
    val sheetController: SheetController,
    val navController: k8.y_2,
    val settingsItem: SettingsItem,
    val isEnabled: Boolean,
    val titleState: MutableState<Boolean>,
    val subtitleState: MutableState<Any?>,
) : (fk.r_2, Boolean, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: fk.r_2, dragging: Boolean, composer: Composer, changed: Int) {
        // Bits 1-2 of changed describe scope. When the caller left them zero, scope is compared
        // here, adding 4 if it differs or 2 if not, so changed 0 with an equal scope gives dirty
        // 2.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the parent's mask says nothing relevant changed and the
        // composer permits skipping; otherwise composer.skipToGroupEnd() skips the group.
        if (composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
            val item = viewModel
            val itemState = androidx.compose.runtime.v_2.O(item, composer)
            val key = PreferenceKeys.itemActionsEnabled
            val disabled = false
            // itemActionsEnabled defaults to false here; its value is cast to Boolean when the
            // container is chosen below.
            val actionsEnabled = PreferenceStates.rememberPreference(key, disabled, composer, 48)
            var stateCallback = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot being filled for the first time, so the shared
            // ItemStateCallback.instance is stored once and reused on later passes.
            if (stateCallback === empty) {
                stateCallback = ItemStateCallback.instance
                composer.updateRememberedValue(stateCallback)
            }
            val itemSwipeState = x0.g6_2.A(stateCallback as (x0.t8_2) -> Boolean, composer)
            var reset = composer.rememberedValue()
            // The reset flag is also created only once, so it survives recomposition and every
            // rebuilt effect receives the same one.
            if (reset === empty) {
                reset = androidx.compose.runtime.v_2.H(disabled)
                composer.updateRememberedValue(reset)
            }
            val resetState = reset as MutableState<Boolean>
            val currentValue = itemSwipeState.a()
            // Kotlin's or does not short-circuit, so every changed call runs on each pass, keeping
            // the slot sequence the composer compares against stable.
            val inputsChanged = composer.changedInstance(itemSwipeState) or composer.changed(actionsEnabled) or composer.changedInstance(reorderHandler)
            val draggingState = isDragging
            val effectChanged = inputsChanged or composer.changed(draggingState) or composer.changed(itemState) or
                composer.changedInstance(coroutineScope)
            var effect = composer.rememberedValue()
            // A new ItemStateEffect is built when any checked input changed or on first
            // composition, so it does not capture an outdated state, handler or scope.
            if (effectChanged || effect === empty) {
                val handler = reorderHandler
                val effectScope = coroutineScope
                effect = ItemStateEffect(itemSwipeState, actionsEnabled, resetState, handler, draggingState, itemState,
                    effectScope, null, 2)
                composer.updateRememberedValue(effect)
            }
            // The effect is handed to v_2.g together with currentValue, which was read from
            // itemSwipeState before this call.
            androidx.compose.runtime.v_2.g(effect as suspend CoroutineScope.() -> Unit, composer, currentValue)
            val title = titleState
            val subtitle = subtitleState
            val feedback = listState
            val list = items
            val current = itemsState
            val player = playerController
            val reorder = reorderState
            val progress = progressState
            val selection = selectionMode
            val sheet = sheetController
            val navigation = navController
            val settings = settingsItem
            val enabled = isEnabled
            // This is built before the branch, so both containers show the same
            // ReorderableItemContent under a fixed key.
            val content = j1.h_2.d(1989464981,
                ReorderableItemContent(item, feedback, list, current, player, draggingState, reorder, progress,
                    selection, sheet, navigation, settings, enabled, scope, title, subtitle),
                composer)
            val editing = SettingListStates.isEditMode(titleState)
            val base = p1.o_2.b
            val itemScope = modifier
            // The alternate container is used only when the preference is on and neither mode state is set.
            if (!editing && !SettingListStates.isSelectionMode(selectionMode) && actionsEnabled.value as Boolean) {
                // Each branch opens a replace group with its own key, so switching branches
                // discards the other branch's slots rather than reusing them.
                composer.startReplaceGroup(-1978408665)
                x0.g6_2.o(itemSwipeState, ReorderableItemSingletons.secondaryContent, d0.c_2s.a(itemScope, base),
                    false, false, false, null,
                    j1.h_2.d(-311204618, ContentWrapper(content, 1), composer), composer, 12582968, 120)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1978587132)
                // Plain box layout around the content.
                val boxModifier = d0.c_2s.a(itemScope, base)
                val measurePolicy = b0.q_2.d(p1.c_2.a, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, boxModifier)
                val factory = p2.g_2.b
                // A node is created from factory only while inserting and is reused otherwise. The
                // values gathered above are applied to it, then content is emitted before endNode
                // closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                content.invoke(composer, 6)
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            // Reached when skipping is allowed; the group's earlier output is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
