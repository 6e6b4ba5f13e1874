/*
 * Builds sheet content that calls MenuDialogs.showLyricsSheet with three callbacks: one built by
 * StateAction over sheetState, one built by MetadataAction over actions, and controller::dismiss.
 * The two kind branches are identical except for the code passed to StateAction, which is 13 for
 * kind 0 and 12 for every other kind. Each callback is read back with P. It is rebuilt and passed
 * to n0 only when f flags its captured object or when P returned p_2.a.
 */
package app.player2
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.P
import androidx.compose.runtime.n0
import androidx.compose.runtime.f

import androidx.compose.runtime.MutableState
import app.actions.MenuDialogs
import app.actions.StateAction
import app.common.MetadataAction
import app.paging.MediaMetadata
import app.ui.DialogState
import b0.a

class SheetContent(
    val kind: Int,
    val sheetState: MutableState<*>,
    val actions: MediaMetadata,
    val controller: DialogState
) : (b0.b0_2, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(p1: b0.b0_2, p2: androidx.compose.runtime.u_2, p3: Int) {
        when (kind) {
            0 -> {
                // p3 = 16 masks to 16 and passes false as the second argument, while p3 = 1 masks
                // to 1 and passes true.
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    // Callbacks are remembered and only rebuilt when their captured value changes
                    val stateChanged = p2.f(sheetState)
                    var onSave = p2.P()
                    if (stateChanged || onSave === androidx.compose.runtime.p_2.a) {
                        onSave = StateAction(sheetState, 13)
                        p2.n0(onSave)
                    }
                    val actionsChanged = p2.f(actions)
                    var onOpen = p2.P()
                    if (actionsChanged || onOpen === androidx.compose.runtime.p_2.a) {
                        onOpen = MetadataAction(actions, 22)
                        p2.n0(onOpen)
                    }
                    val controllerChanged = p2.f(controller)
                    var onDismiss = p2.P()
                    if (controllerChanged || onDismiss === androidx.compose.runtime.p_2.a) {
                        // The bound reference captures this controller, so the callback keeps
                        // dismissing it until f reports a change and a new reference replaces it.
                        onDismiss = controller::dismiss
                        p2.n0(onDismiss)
                    }
                    // These casts check only that each object read back is a function of no
                    // arguments. Any other object returned by P would throw ClassCastException
                    // here.
                    MenuDialogs.showLyricsSheet(
                        onSave as () -> Unit,
                        onOpen as () -> Unit,
                        onDismiss as () -> Unit,
                        null,
                        p2,
                        0
                    )
                } else {
                    p2.V()
                }
            }
            else -> {
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    val stateChanged = p2.f(sheetState)
                    var onSave = p2.P()
                    if (stateChanged || onSave === androidx.compose.runtime.p_2.a) {
                        // Code 12 is the only difference from the kind 0 branch.
                        onSave = StateAction(sheetState, 12)
                        p2.n0(onSave)
                    }
                    val actionsChanged = p2.f(actions)
                    var onOpen = p2.P()
                    if (actionsChanged || onOpen === androidx.compose.runtime.p_2.a) {
                        onOpen = MetadataAction(actions, 22)
                        p2.n0(onOpen)
                    }
                    val controllerChanged = p2.f(controller)
                    var onDismiss = p2.P()
                    if (controllerChanged || onDismiss === androidx.compose.runtime.p_2.a) {
                        onDismiss = controller::dismiss
                        p2.n0(onDismiss)
                    }
                    MenuDialogs.showLyricsSheet(
                        onSave as () -> Unit,
                        onOpen as () -> Unit,
                        onDismiss as () -> Unit,
                        null,
                        p2,
                        0
                    )
                } else {
                    p2.V()
                }
            }
        }
    }
}
