package app.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * SettingsScreenKt2's dialog countdown (missing under this name; the pending `collectCountdown` counts the same way but
 * needs the missing onboarding setters): while [open], [countdown] goes 5 to 0, one step a second; closed, it is 0.
 */
suspend fun CountdownCoroutine(open: MutableState<Boolean>, countdown: MutableState<Int>) {
    if (!open.value) {
        countdown.value = 0
        return
    }
    for (i in 5 downTo 0) {
        countdown.value = i
        if (i > 0) delay(1000)
    }
}
