/*
 * Shows the song detail sheet for one song and gives it a dismiss callback bound to the dialog
 * state. The callback object is built again only when u.f reports the target changed or the stored
 * value is still p_2.a; otherwise the value held by u is reused.
 */
package app.ui2
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.P
import androidx.compose.runtime.n0
import androidx.compose.runtime.f

import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.ui.DialogState
import app.actions.SongScreens
import app.library.DeferredAction
import xe.SongItem
import b0.a

// Body of a shown sheet: the song detail sheet, whose dismiss callback is a remembered
// reference to `dismiss` on [dismissTarget] (kind 0 and other kinds use different reference classes).
class DismissDialogContent(
    val dialogState: SongItem,
    val dialogHost: k8.y_2,
    val dismissTarget: DialogState,
    val kind: Int,
) : (b0.b0_2, u_2, Int) -> Unit {
    override fun invoke(b0: b0.b0_2, u: u_2, intValue: Int) {
        // Bit 0 of intValue and whether its 0x11 bits differ from 16 go to u.S. For 16 these are 0
        // and false, and for 17 they are 1 and true.
        if (u.S(intValue and 1, (intValue and 0x11) != 16)) {
            val target = dismissTarget
            val targetChanged = u.f(target)
            var onDismiss = u.P()
            if (targetChanged || onDismiss === p_2.a) {
                // Kind 0 builds a DismissReference with kind 5, which falls to its default branch
                // and calls setVisible(false) on the target.
                val reference = if (kind == 0) DismissReference(0, target, DialogState::class.java, "dismiss", "dismiss()V", 0, 5) else DeferredAction(0, target, DialogState::class.java, "dismiss", "dismiss()V", 0, 21)
                u.n0(reference)
                onDismiss = reference
            }
            @Suppress("UNCHECKED_CAST")
            SongScreens.SongDetailSheet(dialogState, dialogHost, onDismiss as () -> Unit, null, false, u, 0, 24)
        } else {
            u.V()
        }
    }
}
