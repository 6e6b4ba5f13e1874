/*
 * Handles a focus change by casting the state to u1.d0_2. When its b() is true, it launches
 * FocusRequestCoroutine with the launcher, null and a code derived from kind.
 */
package app.core4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickEventHandler(
    val coroutineScope: CoroutineScope,
    val launcher: g0.c_2,
    val kind: Int,
) : (androidx.compose.ui.focus.FocusState) -> Unit {

    override fun invoke(event: androidx.compose.ui.focus.FocusState) {
        // The cast throws if the focus state is not a u1.d0_2.
        if ((event as u1.d0_2).b()) {
            // Each kind launches its own variant of the same coroutine
            coroutineScope.launch(
                block = FocusRequestCoroutine(
                    launcher,
                    null,
                    when (kind) {
                        // Kind 0 maps to 3, 1 to 0, 2 to 1, and every other kind to 2.
                        0 -> 3
                        1 -> 0
                        2 -> 1
                        else -> 2
                    },
                ),
            )
        }
    }
}
