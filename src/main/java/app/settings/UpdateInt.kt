package app.settings

import androidx.compose.runtime.MutableState

/** The settings screens' Int state setter (missing; called by `collectCountdown` and the reset actions). */
fun updateInt(state: MutableState<Int>, value: Int) {
    state.value = value
}
