/*
 * Emits the lazy-list row for one index. It reads the element at that index, marks it current when
 * its id equals the current item's id, and passes the playing flag and a height-sized modifier to
 * the row composable. Click and long-click handlers are kept in remembered slots and rebuilt only
 * when their captured inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import androidx.compose.runtime.p
import androidx.compose.runtime.d

import java.util.ArrayList
import e2.a

/** Item content of a lazy list: one entry per element of [items], highlighting the current one. */
class AccountListItems(
    val items: ArrayList<*>,
    val height: Float,
    val onItemClick: e2.a_2,
    val controller: app.cast.PlayerViewModel,
    val navController: k8.y_2,
    val currentItem: androidx.compose.runtime.j3,
    val menuState: app.ui.DialogState,
    val isPlaying: androidx.compose.runtime.j3,
) : ai.g_2 {

    /**
     * The index is checked with composer.changed only when the caller left bits 0x30 unset,
     * recording 32 or 16. For example, flags 0 with an unchanged scope and index give dirty 2 or
     * 16, which is 18.
     */
    override fun e(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as e0.k
        val index = (indexArg as Number).toInt()
        val composer = composerArg as androidx.compose.runtime.u_2
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With dirty 18, masking with 0x93 gives 18, not 146, so the body runs. With 146 the
        // composer may skip.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The index must lie within items, or the list access throws.
            val item = items[index] as xe.d0_2
            composer.startReplaceGroup(-734435583)
            val itemId = item.a
            val currentItem = this.currentItem
            val current = currentItem.value as app.paging.MediaMetadata?
            val isCurrent = itemId == current?.a
            // Reading both states during composition makes this row recompose when either changes.
            val playing = isPlaying.value as Boolean
            val sizedModifier = b0.e2_2.p(p1.o_2.b, height)
            val onItemClick = this.onItemClick
            val clickHandlerChanged = composer.changedInstance(onItemClick)
            val controller = this.controller
            val clickChanged = clickHandlerChanged or composer.changed(controller) or composer.changedInstance(item)
            val navController = this.navController
            // The click callback is rebuilt when the handler, controller, item or navController
            // changes.
            val clickInvalid = clickChanged or composer.changedInstance(navController)
            var onClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.p_2.a
            if (clickInvalid || onClick === empty) {
                val click = v_2(onItemClick, controller, item, navController, 0)
                composer.updateRememberedValue(click)
                onClick = click
            }
            val clickAction = onClick as ai.a_2
            val longClickChanged = composer.changedInstance(item) or composer.changed(currentItem)
            val menuState = this.menuState
            val longClickInvalid = longClickChanged or composer.changedInstance(menuState)
            var onLongClick = composer.rememberedValue()
            if (longClickInvalid || onLongClick === empty) {
                // Captures the currentItem state object rather than its value, so the long click
                // sees the value at click time.
                onLongClick = w_2(item, menuState, currentItem)
                composer.updateRememberedValue(onLongClick)
            }
            // The row receives the current and playing flags and a combined click and long-click
            // modifier. Its trailing content captures controller, item and navController.
            qd.w3_2.z(item, v.n_2.o(sizedModifier, false, clickAction, onLongClick as ai.a_2, 239), false, isCurrent, playing, false, null, false,
                j1.h_2.d(1715966935, u_2(controller, item, navController, 2), composer), null, composer, 806879232, 0, 1420)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }
}
