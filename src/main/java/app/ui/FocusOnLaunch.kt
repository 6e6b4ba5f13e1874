package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

/** Moves the focus to [focusRequester] once, as the screen starts (missing, written from its call in app.settings.SettingsNavHost). */
@Composable
fun FocusOnLaunch(focusRequester: FocusRequester) {
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}
