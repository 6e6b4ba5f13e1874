package app.settings

import androidx.compose.runtime.MutableState

/**
 * Adapter: SettingsScreenKt2's dialog countdown, called under this name, is the code's `collectCountdown` variant 0
 * (CountdownCoroutine.kt): while [open], [countdown] goes 5 to 0, one step a second; closed, it is 0.
 */
suspend fun CountdownCoroutine(open: MutableState<Boolean>, countdown: MutableState<Int>) = collectCountdown(0, open, countdown)
