package app.onboarding

import androidx.compose.runtime.MutableState

/** The onboarding screens' Int state setter (missing; called by `collectCountdown` variant 1). */
fun setIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}
