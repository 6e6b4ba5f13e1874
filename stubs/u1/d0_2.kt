// u1.d0_2 -> androidx.compose.ui.focus.FocusState (FocusStateImpl; b = isFocused)
package u1

import androidx.compose.ui.focus.FocusState

typealias d0_2 = FocusState

fun FocusState.b(): Boolean = isFocused
