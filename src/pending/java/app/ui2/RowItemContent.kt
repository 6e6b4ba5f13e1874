/*
 * Composes one lazy-list row for the item at the given index. It reads a SelectableItem from
 * items, works out whether that song is the one now playing and whether it shows as selected, and
 * hands these to Scaffold with ListItemLambda as content. The click and long-click actions are
 * kept in the composer's remembered slots and rebuilt only when their inputs change. The
 * selectionMode, currentMediaMetadata and toggleState states are read here and also passed into
 * the actions built from them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import e2.a
import androidx.compose.runtime.d

import ai.g_2
import android.content.Context
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import app.player.ActionRunner
import app.player2.SelectionToggleAction
import app.prefs.FlowBase
import app.ui.DialogState
import app.ui.Scaffold
import e2.a

/**
 * Item content for a selectable song row in a lazy list.
 */
public class RowItemContent(
    items: List<*>,
    @JvmField public val scope: e2.a_2,
    @JvmField public val sections: List<*>,
    @JvmField public val currentMediaMetadata: j3<*>,
    @JvmField public val playerViewModel: PlayerViewModel,
    @JvmField public val context: Context,
    @JvmField public val flowBase: FlowBase,
    songs: List<*>,
    @JvmField public val toggleState: j3<*>,
    @JvmField public val selectionMode: d1_2<*>,
    @JvmField public val dialogState: DialogState,
    @JvmField public val navController: k8.y_2
) : g_2 {
    /**
     * items and songs are stored as Any and cast to List when used, so the index passed to e must
     * fall within items or the lookup throws.
     */
    @JvmField public val items: Any = items
    @JvmField public val songs: Any = songs

    override fun e(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemModifiers = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
        val i = (indexArg as Number).toInt()
        val composer = composerArg as u_2
        val changed = (changedArg as Number).toInt()
        // Compose change flags for the item scope and the index
        var dirty: Int
        // Bits 6 of changed cover the scope argument and bits 0x30 cover the index. When the
        // caller left them at zero, the composer is asked, giving 4 or 2 for the scope and 32 or
        // 16 for the index.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemModifiers)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // The body is skipped only when shouldExecute returns false. Its first argument is true
        // unless the masked bits equal 146, meaning 2, 16 and 128 are set and 1 is clear. For
        // example, with changed 0 and both arguments unchanged, dirty is 18 and the test stays
        // true.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val selectableItem = (items as List<*>)[i] as SelectableItem
            composer.startReplaceGroup(-1813544466)
            val item = selectableItem.item
            val song = item.songItem
            val songId = song.song.id
            val currentSongId = currentMediaMetadata.value as MediaMetadata?
            val isPlaying = songId == currentSongId?.id

            val toggle = toggleState.value as Boolean
            val selected = selectableItem.getSelected()
            val selectionMode = this.selectionMode
            val showSelected = selected && SelectionMode.isEnabled(selectionMode)

            val modifier = b0.e2_2.d(p1.o_2.b, 1.0F)

            val scope = this.scope
            val sections = this.sections
            val clickChanged = composer.changedInstance(scope) or composer.changedInstance(sections) or composer.changed(selectableItem)
            var onClickAction = composer.rememberedValue()
            val empty = p_2.a
            // p_2.a marks an empty slot, so the first composition always builds the action. Later
            // compositions reuse it while scope, sections and selectableItem are unchanged.
            if (clickChanged || onClickAction === empty) {
                val action = ActionRunner(3, scope, sections, selectableItem, selectionMode, false)
                composer.updateRememberedValue(action)
                onClickAction = action
            }
            val onClick = onClickAction as () -> Unit

            val playerViewModel = this.playerViewModel
            val songs = this.songs
            val depsChanged = composer.changed(item) or composer.changed(currentMediaMetadata) or composer.changedInstance(playerViewModel) or
                composer.changedInstance(context) or composer.changed(flowBase) or composer.changedInstance(songs)
            // Joining the groups with or instead of || makes every composer.changed call run each
            // time, which keeps the remembered slots read in the same order across recompositions.
            val longClickChanged = ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(i)) || (dirty and 0x30) == 32) or
                depsChanged or composer.changed(selectableItem)
            var onLongClickAction = composer.rememberedValue()
            if (longClickChanged || onLongClickAction === empty) {
                val action = SelectionToggleAction(item, playerViewModel, flowBase, songs as List<*>, i, selectableItem, selectionMode, currentMediaMetadata, context)
                composer.updateRememberedValue(action)
                onLongClickAction = action
            }

            val clickableModifier = v.n_2.o(modifier, false, onClick, onLongClickAction as () -> Unit, 239)

            val mod1 = d0.c_2s.a(itemModifiers, clickableModifier)

            val lambda = ListItemLambda(dialogState, item, navController, selectionMode, 0)

            val content = j1.h_2.d(-1225576711, lambda, composer)

            Scaffold(song, mod1, null, false, true, false, null, showSelected, isPlaying, toggle, false, content, composer, 24576, 48, 1132)
            // Closes the group opened before the item was read; the skip branch opens none, so it
            // has nothing to close.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
