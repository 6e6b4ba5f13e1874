/*
 * Emits the trailing part of a queue row: a more-options button whose action is built from the
 * menu state, window, navigator, scroll state and callbacks, then, when [isPlayingState] reads
 * false, content built from DragHandleContent with a remembered no-op click lambda. Both callbacks
 * are cached in the composer's remembered slots, so recomposition reuses them until an input
 * changes. The two branches of the state check open separate replace groups so their slots never
 * mix.
 */
package app.player2
import androidx.compose.runtime.h
import androidx.compose.runtime.j

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.media3.common.Timeline
import app.search.QueueItemMenuAction
import app.ui.FastScrollState
import app.ui.ItemCallbacks
import app.ui.MenuState
import app.ui.MoreOptionsButton

// Trailing content of a queue list item: the menu button and, unless hidden, a drag handle.
class MediaMetadataItemContent(
    val dialog: MenuState,
    val mediaItem: Timeline.Window,
    val navigator: k8.y_2,
    val actions: FastScrollState,
    val callbacks: ItemCallbacks,
    val artwork: fk.r_2,
    val isPlayingState: State<Boolean>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // Same skip rule as the other content lambdas: flags whose 0x11 bits equal 16 let the
        // composer skip, leaving the previous output in place.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val dialogChanged = composer.changed(dialog)
            val window = mediaItem
            // Window and navigator are compared by identity, the menu state, scroll state and
            // callbacks by equals; any difference rebuilds the menu action.
            val changed = dialogChanged or composer.changedInstance(window) or composer.changedInstance(navigator)
            val actions = actions
            val anyChanged = changed or composer.changed(actions) or composer.changed(callbacks)
            var menuAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (anyChanged || menuAction === empty) {
                val action = QueueItemMenuAction(dialog, window, navigator, actions, callbacks, 4)
                composer.updateRememberedValue(action)
                menuAction = action
            }
            @Suppress("UNCHECKED_CAST")
            MoreOptionsButton(menuAction as () -> Unit, null, null, composer, 0, 6)
            // Reading the state's value during composition subscribes this content to it, so
            // flipping it recomposes and swaps the handle in or out.
            if (!isPlayingState.value) {
                composer.startReplaceGroup(-580335555)
                var onClick = composer.rememberedValue()
                // The no-op click lambda has no keys, so it is created once and kept for the life
                // of this group.
                if (onClick === empty) {
                    onClick = {}
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                x0.g6_2.h(
                    onClick as () -> Unit, android.support.v4.media.session.c_2.j(artwork), false, null, null,
                    DragHandleContent, composer, 1572870, 60,
                )
            } else {
                composer.startReplaceGroup(-615425199)
            }
            // Closes whichever replace group the branch above opened; each branch opens exactly
            // one.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
