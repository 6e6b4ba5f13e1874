/*
 * Counts a state down from 5 to 0 in one-second steps if the enabled flag is set at the start, and
 * otherwise sets it to 0 at once. Variant 0 writes through updateInt and any other variant writes
 * through setIntState.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.onboarding.setIntState
import kotlinx.coroutines.delay

suspend fun collectCountdown(
    variant: Int,
    enabledState: MutableState<Boolean>,
    countdownState: MutableState<Int>
) {
    when (variant) {
        0 -> {
            if (!enabledState.value) {
                updateInt(countdownState, 0)
                return
            }

            updateInt(countdownState, 5)
            // Five delays give the values 4, 3, 2, 1 and 0, so the count ends about five seconds
            // after it starts, and enabledState is not checked again inside the loop.
            for (i in 5 downTo 1) {
                delay(1000)
                updateInt(countdownState, i - 1)
            }
        }

        else -> {
            if (!enabledState.value) {
                setIntState(countdownState, 0)
                return
            }

            setIntState(countdownState, 5)
            for (i in 5 downTo 1) {
                delay(1000)
                setIntState(countdownState, i - 1)
            }
        }
    }
}
